/*
 * Renders one brand slider row: its title, a show-all control wired to
 * CategoryListener.onClickShowAllBrand, and a nested list of brand items. That list is fed through
 * a BrandAdapter owned by the holder. Each bind reattaches the adapter and resubmits the slider's
 * items, so a recycled holder shows the new slider's brands.
 */
package pl.com.ralmetra.centauros.category.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.category.adapters.BrandAdapter
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.CategoryAdapterModels
import pl.com.ralmetra.centauros.databinding.ViewHolderCategoryBrandsBinding

class BrandsViewHolder (val binding: ViewHolderCategoryBrandsBinding, val listener: CategoryListener)  : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder; the listener is passed on so taps on nested brand items reach the
     * same CategoryListener.
     */
    val adapter: BrandAdapter = BrandAdapter(listener)

    fun bind(item: CategoryAdapterModels.Brands) {
        with(binding){
            titleSlider.text = item.brandSlider.sliderName
            recyclerView.adapter = adapter

            showAll.setOnClickListener { listener.onClickShowAllBrand() }

            adapter.submitList(item.brandSlider.brandSliderItems)
            // Forces all visible nested rows to rebind after the new list is submitted.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CategoryListener): BrandsViewHolder {
            val binding = ViewHolderCategoryBrandsBinding.bind(
                parent.inflateLayout(R.layout.view_holder_category_brands, false)
            )
            return BrandsViewHolder(binding, listener)
        }
    }
}
