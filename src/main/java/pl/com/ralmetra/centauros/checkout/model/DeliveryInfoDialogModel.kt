/*
 * Pairs a list of delivery items with an info text for a dialog.
 */
package pl.com.ralmetra.centauros.checkout.model

data class DeliveryInfoDialogModel(
    val list : List<DeliveryItem>,
    val info : String
)
