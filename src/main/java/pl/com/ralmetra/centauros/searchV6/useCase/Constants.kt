/*
 * Fixed paging values for the suggestion requests and for their empty fallback results.
 */
package pl.com.ralmetra.centauros.searchV6.useCase

object Constants {
    const val PAGE = 1
    const val PAGE_SIZE = 2
    const val TOTAL_COUNT = 2
    const val TOTAL_PAGES = 1
    const val PRODUCT_AMOUNT = 5
    const val PAGE_SIZE_BIG = 10

    /**
     * These Long copies feed SearchSuggestedItemV5, whose page and count parameters take Long.
     */
    const val TOTAL_COUNT_L = TOTAL_COUNT.toLong()
    const val TOTAL_PAGES_L = TOTAL_PAGES.toLong()
}
