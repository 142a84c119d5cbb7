/*
 * Lets a search query and method be handed to the hosting activity.
 */
package pl.com.ralmetra.centauros.shopNavigation

import pl.com.ralmetra.centauros.basic.analytics.SearchMethod

interface ShopNavigationSearchProductActivityListener {
    fun onClickSearch(searchQuery: String?, searchMethod: SearchMethod?)
}
