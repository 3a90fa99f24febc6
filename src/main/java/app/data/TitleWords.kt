package app.data

/** The lower-case words of a title, each once: what "titleSplit" holds and a search looks up. */
fun String.splitWords(): List<String> = toLowerCase().split(' ').filter { it.isNotBlank() }.distinct()
