package pl.com.ralmetra.centauros.delivery.fragments

/**
 * File-specific prefixes keep these argument keys from clashing with other entries in a shared
 * bundle.
 */
private const val SINGLE_SHOP_ON_MAP = "ShopMapFragmentKt:SINGLE_SHOP_ON_MAP"
private const val IS_SHOW_ONLY = "ShopMapFragmentKt:IS_SHOW_ONLY"
private const val KEY_IS_FROM_SETTING = "ShopMapFragmentKt:KEY_IS_FROM_SETTING"
private const val KEY_IS_FROM_SINGLE_SHOP = "ShopMapFragmentKt:KEY_IS_FROM_SINGLE_SHOP"
private const val KEY_FOCUS_SEARCH = 101
private const val KEY_HEADER_TITLE = "ShopListFragmentKt:KEY_HEADER_TITLE"
