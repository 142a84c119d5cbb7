/*
 * Integer amount with a mutable selected flag that starts false.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.model

data class AmountModel(
    val amount: Int,
    var selected: Boolean = false
)
