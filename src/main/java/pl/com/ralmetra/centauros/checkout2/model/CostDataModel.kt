/*
 * Pairs a numeric cost, zero by default, with optional text.
 */
package pl.com.ralmetra.centauros.checkout2.model

class CostDataModel {
    var cost: Double = 0.0
    var text: String? = null
}
