package pl.com.ralmetra.centauros.productAvailability.fragments

/**
 * Prefixed with a class name to keep it distinct from other keys.
 */
private const val KEY_PRODUCT = "ProductAvailabilityFragment:KEY_PRODUCT"
