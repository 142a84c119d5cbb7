/*
 * An integer id paired with an optional text value and an optional dates string.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class TextByDate(
    val id: Int, val value: String?, val dates: String?
)
