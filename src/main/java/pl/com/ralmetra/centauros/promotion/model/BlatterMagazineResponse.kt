/*
 * Nullable magazine fields: identifier, description, slug and title.
 */
package pl.com.ralmetra.centauros.promotion.model

data class BlatterMagazineResponse (
    val blatterGuid: String?,
    val description: String?,
    val slug: String?,
    val title: String?
)
