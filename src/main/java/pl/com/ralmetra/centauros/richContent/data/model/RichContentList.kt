/*
 * Holds list entries as strings, with properties that may be absent.
 */
package pl.com.ralmetra.centauros.richContent.data.model

data class RichContentList(
    val contentText: List<String>,
    val properties: RichContentProperties?
)
