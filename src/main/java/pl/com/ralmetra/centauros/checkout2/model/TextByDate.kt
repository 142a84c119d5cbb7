/*
 * Immutable id and value text with an optional dates string.
 */
package pl.com.ralmetra.centauros.checkout2.model

data class TextByDate(
    val id: Int,
    val value: String?,
    val dates: String?
)
