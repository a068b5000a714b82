package app.pages

/** A Strong's number (e.g. "H430") with its short meaning and the lines of its definition. */
data class StrongNumber(val number: String, val meaning: String, val details: List<String>)
