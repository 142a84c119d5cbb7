package pl.com.ralmetra.centauros.dashboardCatalog.viewModel

/**
 * Page numbering starts at 1, not 0.
 */
private const val FIRST_PAGE = 1
private const val PRODUCT_QUANTITY = 30
private const val EMPTY_CATEGORY_ID = 0
