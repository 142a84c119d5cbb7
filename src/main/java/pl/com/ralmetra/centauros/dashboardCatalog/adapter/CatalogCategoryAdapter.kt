/*
 * Shows category tags in a RecyclerView: each row is a CategoryViewHolder built from the tag
 * layout and bound to its item from listToShow, together with the click callback.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.dashboardCatalog.model.CategoryHolder

/**
 * listener is a var, but each row keeps the lambda it was given when it was bound. A new value
 * only reaches rows bound after the change.
 */
internal class CatalogCategoryAdapter(var listener: (CategoryHolder) -> Unit) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(parent.inflateLayout(R.layout.holder_tag))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).bind(listToShow[position] as CategoryHolder, listener)
    }

}
