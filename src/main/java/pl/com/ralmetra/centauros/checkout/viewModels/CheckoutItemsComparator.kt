/*
 * Orders checkout sections for display by mapping each section subtype to a numeric rank and
 * comparing the ranks in ascending order.
 */
package pl.com.ralmetra.centauros.checkout.viewModels

import pl.com.ralmetra.centauros.checkout.model.CheckoutItems

// Sorts checkout sections by a fixed rank; Valid and unknown sections rank first.
internal class CheckoutItemsComparator : Comparator<CheckoutItems> {
    /**
     * compareValues returns 0 for equal ranks, so sections that share a rank, such as
     * SelectedDelivery and Deliveries at 4, compare as equal.
     */
    override fun compare(first: CheckoutItems, second: CheckoutItems): Int = compareValues(order(first), order(second))
    /**
     * Ranks run from 0 to 10. Agreements has 10, the highest, so it sorts last even though it is
     * listed second.
     */
    private fun order(items: CheckoutItems): Int = when(items) {
        is CheckoutItems.Banner -> 1
        is CheckoutItems.Agreements -> 10
        is CheckoutItems.Products -> 2
        is CheckoutItems.InformationFreeDelivery -> 3
        is CheckoutItems.SelectedDelivery -> 4
        is CheckoutItems.Deliveries -> 4
        is CheckoutItems.Invoice -> 7
        is CheckoutItems.CalendarList -> 5
        is CheckoutItems.CalendarSelected -> 5
        is CheckoutItems.AddressDelivery -> 5
        is CheckoutItems.ContactDetails -> 6
        is CheckoutItems.Payments -> 8
        is CheckoutItems.SelectedPayment -> 9
        is CheckoutItems.Valid -> 0
        else -> 0
    }
}
