package pl.com.ralmetra.centauros.catalogV6.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A catalog list row. viewType is a CatalogAdapter.ViewType ordinal.
 */
interface BaseHolder {
    val viewType: Int

    fun areContentsSame(newItem: Any): Boolean

    companion object {
        /**
         * The diff callback the BaseHolder list adapters share: rows of the same viewType are the
         * same item, and areContentsSame is only asked once the types match.
         */
        fun DIFF_CALLBACK() = object : DiffUtil.ItemCallback<BaseHolder>() {
            override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
                oldItem.viewType == newItem.viewType

            override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean =
                oldItem.viewType == newItem.viewType && oldItem.areContentsSame(newItem)
        }
    }
}
