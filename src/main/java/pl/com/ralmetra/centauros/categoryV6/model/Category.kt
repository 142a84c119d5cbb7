/*
 * Models categories as a serializable tree in which each Category holds its subcategories in
 * children. The nested BaseServerResponseV5 subclasses give one response type for a single
 * category and one for a list.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5

/**
 * Every parameter has a default, so Category() builds an empty node. id and productsCount can be
 * reassigned, and children is a mutable ArrayList, so the tree can be changed in place. The image
 * is picked again each time the constructor runs, copy() included, so two equal instances may show
 * different images.
 */
data class Category(
    var id: Int = 0,
    val name: String = "",
    val description: String = "",
    val navigateUrl: String = "",
    val priority: Int = 0,
    val children: ArrayList<Category> = ArrayList(),
    val photoUrlWide: String? = "",
    val photoUrlSmall: String? = "",
    val productCount: Int = 0,
    var productsCount: Int = 0
) : Serializable {
    // Randomly picked illustration image, not part of equals/hashCode
    val image = listOf(
        "https://i.iplsc.com/zdj-ilustracyjne/0006DVXSTLL51M5U-C122-F4.jpg",
        "https://i.ytimg.com/vi/6pVKA31Ks_U/maxresdefault.jpg",
        "https://dziendobry.tvn.pl/media/cache/content_cover/ximie-dla-kotki-jak-wybrac-oryginalne-imie-i-dobrze-dopasowac-je-do-kotki-jpg.jpg.pagespeed.ic.E5-8F7p-AE.jpg",
        "https://f.allegroimg.com/s512/0358bc/0837da114fd7a5efe9e2e6a294cf/NAKLEJKI-NA-SCIANE-3D-dla-dzieci-kotek-90cm-504",
        "https://www.koty.pl/wp-content/uploads/2017/11/shutterstock_330164483-864x575.jpg",
        "https://3.allegroimg.com/s512/0306d3/47d51b5e4277aa90ff7231c1efa3/GRUBY-OPLATEK-NA-TORT-PIESKI-KOTKI-WYSYLKA-24h"
    ).random()

    class BaseServerResponse : BaseServerResponseV5<Category>()
    /**
     * Fixing the generic argument in named subclasses gives each response shape its own concrete
     * type.
     */
    class ListServerResponse : BaseServerResponseV5<ArrayList<Category>>()
}
