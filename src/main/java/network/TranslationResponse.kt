package network

/**
 * A read translation: the book names and short names in book order, and the verses of each
 * chapter keyed by (book, chapter), both counted from 1.
 */
class TranslationResponse(
    val request: TranslationRequest,
    val bookNames: List<*>,
    val bookShortNames: List<*>,
    val verses: Map<Pair<Int, Int>, List<String>>,
)
