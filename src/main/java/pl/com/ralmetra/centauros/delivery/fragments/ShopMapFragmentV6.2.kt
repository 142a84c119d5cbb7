package pl.com.ralmetra.centauros.delivery.fragments

/**
 * These keys are private to this file, and each prefix keeps the strings distinct from keys used
 * by other screens.
 */
private const val KEY_PRODUCT = "ShopMapFragmentKt:KEY_PRODUCT"
private const val KEY_IS_FROM_SETTING = "ShopMapFragmentKt:KEY_IS_FROM_SETTING"
private const val KEY_HEADER_TITLE = "ShopListFragmentKt:KEY_HEADER_TITLE"
