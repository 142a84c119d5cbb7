/*
 * Shows a titled horizontal carousel of inspiration items with a circle indicator that follows
 * scrolling. Each bind builds a new horizontal LinearLayoutManager and a new
 * InspirationContentSliderAdapter fed with the item's list. It resets the indicator to the first
 * position and swaps in a fresh scroll listener tied to that manager.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentSliderInspirationsBinding
import pl.com.ralmetra.centauros.inspiration.adapter.InspirationContentSliderAdapter
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

class InspirationContentSliderInspirationViewHolder(val binding: ViewholderInspirationContentSliderInspirationsBinding,
                                                    val listener: InspirationContentListener) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, listener: InspirationContentListener): InspirationContentSliderInspirationViewHolder {

            val binding = ViewholderInspirationContentSliderInspirationsBinding.bind(parent.inflateLayout(R.layout.viewholder_inspiration_content_slider_inspirations))

            return InspirationContentSliderInspirationViewHolder(binding, listener)
        }
    }

    /**
     * Holds the scroll listener added by the last bind, so the next bind can remove it before
     * adding its own.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun bind(item: InspirationContentItemsModel.SliderInspirations) {

        binding.title.text = item.title
        val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.layoutManager = manager

        val adapter = InspirationContentSliderAdapter(listener)
        adapter.submitList(item.list)
        // The adapter is brand new and not yet attached, so this full refresh just marks the
        // submitted list as current data.
        adapter.notifyDataSetChanged()
        binding.list.adapter = adapter

        // The indicator gets one dot per list entry and starts at the first one; an empty list
        // gives zero dots.
        binding.circleIndicator.setItemCount(item.list.size)
        binding.circleIndicator.setCurrentPosition(0)

        // Without this removal, each rebind of a recycled holder would stack another listener, and
        // stale ones would keep driving the indicator from an old layout manager.
        scrollListener?.let { binding.list.removeOnScrollListener(it) }
        val onScroll = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully visible
                // mid-scroll; the check skips those frames so the indicator keeps its last
                // position. For example, when item 2 becomes the first fully visible one, the
                // indicator moves to 2.
                manager.findFirstCompletelyVisibleItemPosition().let {
                    if (it > -1) binding.circleIndicator.setCurrentPosition(it)
                }
            }
        }
        scrollListener = onScroll
        binding.list.addOnScrollListener(onScroll)
    }
}
