/*
 * Holds private string constants, each prefixed with "ShopsActivity:", used as bundle or intent
 * keys and as fragment tags; because they are private, only code declared in this same file can
 * read them.
 */
package pl.com.ralmetra.centauros.delivery

private const val KEY_SHOP_ID = "ShopsActivity:KEY_SHOP_ID"

private const val KEY_DELIVERY_STATUS = "ShopsActivity:KEY_DELIVERY_STATUS"

private const val KEY_PRODUCT = "ShopsActivity:KEY_IS_PRODUCT"

private const val KEY_CART_ITEMS = "ShopsActivity:KEY_CART_ITEMS"

private const val TAG_LIST_FRAGMENT = "ShopsActivity:TAG_LIST_FRAGMENT"

private const val TAG_MAP_FRAGMENT = "ShopsActivity:TAG_MAP_FRAGMENT"

private const val KEY_SHOW_ONLY = "ShopsActivity:KEY_SHOW_ONLY"

private const val KEY_IS_FROM_SETTING = "ShopsActivity:KEY_IS_FROM_SETTING"

private const val KEY_IS_FROM_CALENDAR = "ShopsActivity:KEY_IS_FROM_CALENDAR"

private const val KEY_IS_FROM_PRODUCT_CARD = "ShopsActivity:KEY_IS_FROM_PRODUCT_CARD"

private const val KEY_HEADER_TEXT = "ShopsActivity:KEY_HEADER_TEXT"
