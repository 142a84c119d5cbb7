/*
 * Shop entry describing a titled list with its product count and pictures.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop.model

data class PlusList (
    val title : String,
    val subtitle : String,
    val productCount : Int,
    val pictures : List<String>
) : DashboardShopItem()
