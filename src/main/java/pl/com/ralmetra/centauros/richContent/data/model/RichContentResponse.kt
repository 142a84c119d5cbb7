/*
 * Pairs an integer id with one RichContent value, which cannot be null.
 */
package pl.com.ralmetra.centauros.richContent.data.model

data class RichContentResponse(
    val id: Int,
    val richContent: RichContent

)
