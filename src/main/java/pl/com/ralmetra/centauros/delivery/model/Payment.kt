/*
 * Mutable payment record: name starts null, and id and price start at zero.
 */
package pl.com.ralmetra.centauros.delivery.model

 class Payment {
    var displaysName: String? = null
    var id: Int = 0
    var price: Double = 0.toDouble()
}
