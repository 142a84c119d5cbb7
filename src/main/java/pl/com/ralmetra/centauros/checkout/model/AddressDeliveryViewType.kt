/*
 * The two kinds of delivery address rows: an existing address or an add entry.
 */
package pl.com.ralmetra.centauros.checkout.model

enum class AddressDeliveryViewType {
    ADDRESS,
    ADD
}
