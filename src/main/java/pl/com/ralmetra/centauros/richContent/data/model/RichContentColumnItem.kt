/*
 * Value type holding a column index and string-keyed row values that may be null.
 */
package pl.com.ralmetra.centauros.richContent.data.model

data class RichContentColumnItem(val column: Int, val rows: Map<String, String?>)
