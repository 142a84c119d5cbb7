/*
 * RecyclerView adapter base that keeps the shown BaseHolder items and uses each item's viewType as
 * its view type; subclasses create and bind the holders.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import timber.log.Timber

abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listToShow = mutableListOf<BaseHolder>()

    /**
     * Replaces the list in place and redraws everything, without item animations.
     */
    fun updateItems(list: List<BaseHolder>){
        listToShow.clear()
        listToShow.addAll(list)
        notifyDataSetChanged()
        Timber.d("productGrid ${listToShow.size}")
    }

    /**
     * The old list is copied before the diff because listToShow is cleared and refilled in place
     * right after, and the diff result would otherwise compare against the new items.
     */
    fun updateItemsWithAnimation(list: List<BaseHolder>) {
        val result = DiffUtil.calculateDiff(BaseDiffUtil(listToShow.toList(), list))
        listToShow.clear()
        listToShow.addAll(list)
        result.dispatchUpdatesTo(this)
        Timber.d("productGrid ${listToShow.size}")
    }

    override fun getItemCount() = listToShow.size

    override fun getItemViewType(position: Int) = this.listToShow[position].viewType

}
