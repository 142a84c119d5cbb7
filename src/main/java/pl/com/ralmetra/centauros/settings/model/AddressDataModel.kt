/*
 * Pairs an Address with a callback that receives an Int.
 */
package pl.com.ralmetra.centauros.settings.model

data class AddressDataModel(
    val address: Address,
    val onClickDefault: (Int) -> Unit
)
