package app.pages

/**
 * A verse as shown: its [message] is the text in the current translation, labelled with the
 * translation's short name, and [annotations] hold the same verse in the parallel translations.
 */
data class Diagnostic(val index: VerseIndex, val message: Annotation, val annotations: List<Annotation>) {
    data class Annotation(val label: String, val text: String)
}
