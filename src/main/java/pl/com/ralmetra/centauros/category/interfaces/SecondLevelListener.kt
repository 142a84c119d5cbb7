/*
 * Callbacks from a second-level category list: name taps, show-all, expanding by id and show-more.
 */
package pl.com.ralmetra.centauros.category.interfaces

import pl.com.ralmetra.centauros.categoryV6.model.Category

interface SecondLevelListener {
    fun onClickCategoryName(category: Category)
    fun onClickShowAll()
    fun expandCategory(id: Int)
    fun onClickShowMore(category: Category)
}
