package pl.com.ralmetra.centauros.news.model

import androidx.annotation.StringRes
import pl.com.ralmetra.centauros.R

/**
 * The sort orders of a product list: the query value the server takes and the label shown.
 */
enum class PremiereSortOrder(val query: String, @StringRes val textStringId: Int) {
    DEFAULT("default", R.string.sort_default),
    PRICE_UP("priceAsc", R.string.sort_price_up),
    PRICE_DOWN("priceDesc", R.string.sort_price_down),
    NAME_UP("nameAsc", R.string.sort_name_up),
    NAME_DOWN("nameDesc", R.string.sort_name_down),
    NEWEST("newestFirst", R.string.sort_newest);

    companion object {
        /** An unknown or missing query is the default order. */
        fun fromQuery(query: String?): PremiereSortOrder = values().firstOrNull { it.query == query } ?: DEFAULT
    }
}
