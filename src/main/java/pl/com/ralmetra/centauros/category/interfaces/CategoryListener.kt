/*
 * Callbacks a category screen raises for brand taps, category taps, opening a URL with a title,
 * and showing all brands.
 */
package pl.com.ralmetra.centauros.category.interfaces

import pl.com.ralmetra.centauros.category.model.BrandSliderItem
import pl.com.ralmetra.centauros.categoryV6.model.Category

interface CategoryListener {
    fun onClickBrand(brand: BrandSliderItem)
    fun onClickCategory(category: Category)
    fun onClickOpen(redirectUrl: String, title: String)
    fun onClickShowAllBrand()
}
