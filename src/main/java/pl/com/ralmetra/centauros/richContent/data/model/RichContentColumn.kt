/*
 * Value type pairing a column count with string-keyed column items.
 */
package pl.com.ralmetra.centauros.richContent.data.model

data class RichContentColumn(val columnsCount: Int, val items: Map<String, RichContentColumnItem>)
