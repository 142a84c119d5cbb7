/*
 * Wraps a single part key string, compared by value as a data class.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

data class RowColumn(val partKey: String)
