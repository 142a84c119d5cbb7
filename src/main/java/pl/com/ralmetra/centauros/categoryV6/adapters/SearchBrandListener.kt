/*
 * Callback that receives the BrandSearchAdapter.BrandHolder of a clicked item.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

interface SearchBrandListener {
    fun onItemClick(brandHolder: BrandSearchAdapter.BrandHolder)
}
