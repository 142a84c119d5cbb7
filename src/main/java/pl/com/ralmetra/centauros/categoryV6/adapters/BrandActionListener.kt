/*
 * Callbacks for brand screens; AlphabetAdapter reports tapped group names through onAlphabetClick.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import pl.com.ralmetra.centauros.categoryV6.model.Brand

interface BrandActionListener {
    fun onAlphabetClick(name: String)
    fun onBrandClick(brand: Brand)
    fun onSearchClick()
}
