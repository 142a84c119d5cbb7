/*
 * Holds a nullable label paired with a cost that defaults to zero.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

class CostDataModel {
    var text: String? = null
    var cost: Double = 0.0
}
