package app.match

// Typographic characters that music services write in titles and names, with their plain forms
private val replacements = mapOf(
    "\u2018" to "'", "\u2019" to "'", "\u201C" to "\"", "\u201D" to "\"",
    "\u2010" to "-", "\u2013" to "-", "\u2014" to "-"
)

/** Replaces every typographic character listed above with its plain form. */
fun String.allReplacements(): String =
    replacements.entries.fold(this) { text, (from, to) -> text.replace(from, to) }

/** Collapses each run of whitespace into one space and trims both ends. */
fun String.cleanExcessSpaces(): String = replace(Regex("\\s+"), " ").trim()
