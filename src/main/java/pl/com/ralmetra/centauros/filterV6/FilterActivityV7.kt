package pl.com.ralmetra.centauros.filterV6

/**
 * Intent extra keys that FilterSelectorActivity reads back with these exact strings.
 */
const val FILTERS = "FilterActivityV7:FILTERS"
const val FILTER_CONTAINER = "FILTER_CONTAINER"
const val FIXED_FILTER_CONTAINER = "FilterActivityV6:FIXED_FILTER_CONTAINER"
const val ITEM_LIST_ID = "FilterActivityV6:ITEM_LIST_ID"
const val ITEM_LIST_NAME = "FilterActivityV6:ITEM_LIST_NAME"

private const val OPEN_FILTER_SELECTOR_REQUEST_CODE: Int = 11
