/*
 * Row models for a category list adapter: badge capsules, a category or link row tagged with a
 * CategoryType, a brand slider, and a spacer.
 */
package pl.com.ralmetra.centauros.category.model

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsuleResponse

sealed class CategoryAdapterModels {
    class Badges(val list: List<DashboardCapsuleResponse>) : CategoryAdapterModels()
    class Category(val name: String, val redirectUrl: String, val type: CategoryType, val category: pl.com.ralmetra.centauros.categoryV6.model.Category? = null) : CategoryAdapterModels()
    class Brands(val brandSlider: BrandSlider) : CategoryAdapterModels()
    object Space: CategoryAdapterModels()

    /**
     * Equality and hash depend only on the concrete subclass, so two Category rows with different
     * names compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this::class.java.hashCode()
        return result
    }
}
