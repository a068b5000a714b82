package network

/**
 * A read translation: the book names ([chapters]) and short names ([glossary]) in book order, and
 * the verses of each chapter keyed by (book, chapter), both counted from 1 ([metadata]).
 */
class TranslationResponse(
    val request: TranslationRequest,
    val chapters: List<*>,
    val glossary: List<*>,
    val metadata: Map<Pair<Int, Int>, List<String>>,
)
