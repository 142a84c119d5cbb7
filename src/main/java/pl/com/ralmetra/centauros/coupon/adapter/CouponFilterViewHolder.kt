/*
 * View holder for the filter bar row: it shows the product count in a plural-aware string and
 * opens filters when tapped.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponFiltersRedesignBinding

class CouponFilterViewHolder(val binding: HolderCouponFiltersRedesignBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(couponFiltersHolder: CouponFiltersHolder){
        binding.apply {
            // getQuantityString picks the plural form from productCount and fills its placeholder
            // with the same count as text, so 3 gives the form for three with "3".
            productsCount.text = binding.root.context.resources.getQuantityString(R.plurals.products_count, couponFiltersHolder.productCount, couponFiltersHolder.productCount.toString())
            // A tap anywhere on the row runs the row model's openFilters lambda; each rebind
            // replaces the listener.
            root.setOnClickListener { couponFiltersHolder.openFilters() }
        }
    }

    companion object{
        fun create(parent: ViewGroup): CouponFilterViewHolder{
            val binding = parent.inflateLayout(R.layout.holder_coupon_filters_redesign).run{ HolderCouponFiltersRedesignBinding.bind(this)}
            return CouponFilterViewHolder(binding)
        }

    }
}
