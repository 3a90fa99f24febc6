/*
 * Immutable pair of a license title and its description text.
 */
package app.model.license

data class License(val title: String, val description: String)
