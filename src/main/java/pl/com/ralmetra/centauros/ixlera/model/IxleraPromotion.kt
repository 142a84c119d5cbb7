/*
 * Plain value holder for one promotion's view, id, name and slug.
 */
package pl.com.ralmetra.centauros.ixlera.model

data class IxleraPromotion(
    val view: String,
    val id: String,
    val name: String,
    val slug: String
)
