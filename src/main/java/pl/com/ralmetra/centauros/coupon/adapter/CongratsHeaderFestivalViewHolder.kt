/*
 * View holder for the festival congratulation header row; it keeps the view binding so the row's
 * child views can be reached, though the adapter binds no data to it.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.HolderCouponFestivalHeaderBinding

class CongratsHeaderFestivalViewHolder(val binding: HolderCouponFestivalHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    companion object{
        fun create(parent: ViewGroup): CongratsHeaderFestivalViewHolder{
            // The inflated root view is passed to the generated binding's bind, which looks up the
            // layout's child views on it.
            val binding = parent.inflateLayout(R.layout.holder_coupon_festival_header).run{ HolderCouponFestivalHeaderBinding.bind(this)}
            return CongratsHeaderFestivalViewHolder(binding)
        }
    }
}
