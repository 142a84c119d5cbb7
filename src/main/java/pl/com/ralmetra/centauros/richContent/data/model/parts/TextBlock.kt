/*
 * One block of structured text, with a nullable id and type and a required TextData payload.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

data class TextBlock(
    val id: String?,
    val type: String?,
    val data: TextData,
)
