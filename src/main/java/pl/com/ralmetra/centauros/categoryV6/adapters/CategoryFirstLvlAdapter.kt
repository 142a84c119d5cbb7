/*
 * Lists first-level categories, each bound by CategoryViewHolder, which picks the
 * CategoryFirstLvlActionListener callback a tap reaches. updateAdapter replaces the contents and
 * redraws every row.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.HolderCategoryFirstLvlBinding

class CategoryFirstLvlAdapter(
    private val categoryFirstLvlActionListener: CategoryFirstLvlActionListener

) : RecyclerView.Adapter<CategoryViewHolder>() {

    val items: MutableList<Category> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            parent.inflateLayout(R.layout.holder_category_first_lvl),
            categoryFirstLvlActionListener
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * A null list does not keep the old items: it leaves the adapter empty.
     */
    fun updateAdapter(it: List<Category>?) {
        items.clear()
        it?.let {
            items.addAll(it)
        }
        // Full redraw, since no diff of old and new items is computed.
        notifyDataSetChanged()
    }

    interface CategoryFirstLvlActionListener {
        fun onAdditionalCategoryClick(navigateUrl: String)
        /**
         * Passes the tapped row's binding along so the host can reach that row's views.
         */
        fun onChildClick(children: Category, viewHolder: HolderCategoryFirstLvlBinding)
        fun onShowAllClick()
        fun showGiftCard()
    }
}
