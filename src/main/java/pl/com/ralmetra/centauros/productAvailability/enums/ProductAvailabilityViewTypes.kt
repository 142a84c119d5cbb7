/*
 * Row kinds that ProductAvailabilityFragmentNew mixes into the list it hands its adapter.
 */
package pl.com.ralmetra.centauros.productAvailability.enums

enum class ProductAvailabilityViewTypes {
    SHOP,
    NEAREST_LABEL,
    AVAILABILITY_UPDATE_INFO,
    NO_RESULTS
}
