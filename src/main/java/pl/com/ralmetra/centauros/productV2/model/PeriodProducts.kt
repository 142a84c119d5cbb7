/*
 * Groups a list of products under a type, name and mutable id.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.util.ArrayList

class PeriodProducts(
    val type: String,
    val name: String,
    val products: ArrayList<ListProduct>,
    var id: String =""
) {
}
