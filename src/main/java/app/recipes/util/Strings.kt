package app.recipes.util

/** The display form of a text value: without the quotes that a value keeps when it is read from JSON as text. */
fun String.removePrefixAndSuffixQuotes(): String = removePrefix("\"").removeSuffix("\"")
