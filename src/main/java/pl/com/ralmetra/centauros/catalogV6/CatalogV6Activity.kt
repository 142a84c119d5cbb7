package pl.com.ralmetra.centauros.catalogV6

/**
 * The class-name prefix keeps this key apart from other extras in the same Bundle.
 */
private const val FIXED_TITILE_KEY = "CatalogV6Activity:FIXED_TITILE_KEY"

private const val FILTER_CONTAINER_KEY = "CatalogV6Activity:FILTER_CONTAINER_KEY"

private const val OPEN_FILTERS_REQUEST_CODE = 1

private const val DASHBOARD_CARD_INFO = "DashboardCardInfo"

private const val SHOW_TITLE = "ShowTitle"

private const val APLA_MODULE = "APLA_MODULE"

private const val DASHBOARD_ELEMENT = "DashboardElement"

private const val SOURCE_SCREEN_NAME = "SOURCE_SCREEN_NAME"

private const val SOURCE_SCREEN_ID = "SOURCE_SCREEN_ID"

private const val CARD_ID = "CARD_ID"
