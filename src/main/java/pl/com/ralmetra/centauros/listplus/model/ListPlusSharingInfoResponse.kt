/*
 * Bundles the shared products with two stored counts and the sharer's avatar URL, first name, nick
 * and email.
 */
package pl.com.ralmetra.centauros.listplus.model

/**
 * productsCount and productsTypeCount are plain fields, not computed from products, so they are
 * only as consistent as the values supplied.
 */
data class ListPlusSharingInfoResponse(
    val products: List<ListPlusSharingProduct>,
    val productsCount: Int,
    val productsTypeCount: Int,
    val sharerAvatarUrl: String,
    val sharerFirstName: String,
    val sharerNick: String,
    val sharerEmail: String,
)
