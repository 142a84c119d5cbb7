package pl.com.ralmetra.centauros.productV2

/**
 * Bundle keys. Each string must match wherever the same key is read.
 */
private const val PRODUCT_ID = "product_id"
private const val IMAGE_URL = "image_url"
private const val TRANSITION_NAME = "transition_name"
private const val DASHBOARD_ELEMENT = "dashboard_element"
private const val ADDITIONAL_SEARCH_INFO = "additional_search_info"
private const val COLOR_VARIANTS_POSITION_VIEW_STATE = "color_variant_position_view_state"
private const val BASKET_ICON_STATE = "basket_icon_state"
