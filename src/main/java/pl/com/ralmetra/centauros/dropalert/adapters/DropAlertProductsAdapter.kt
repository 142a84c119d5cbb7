/*
 * Shows a list of ListProduct items in a RecyclerView, with each row drawn by
 * SliderProductViewHolderV2. ListAdapter diffs each submitted list with the shared DIFF_CALLBACK,
 * matching rows by id and rebinding only changed ones. The catalog listener and favourite helper
 * are handed to every holder it creates.
 */
package pl.com.ralmetra.centauros.dropalert.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.databinding.HolderDropalertProductContainerBinding
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class DropAlertProductsAdapter(
    private val catalogListener: CatalogAdapter.CatalogListener,
    private val favouriteHelper: FavoriteHelper
) :
    ListAdapter<ListProduct, SliderProductViewHolderV2<ListProduct>>(DIFF_CALLBACK) {

    var heightWrapContent = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SliderProductViewHolderV2<ListProduct> {
        val binding =
            HolderDropalertProductContainerBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)

        // Inflating with the parent and attachToRoot false gives the root layout params from that
        // parent. Both sizes are then overwritten so each product card fills the parent.
        binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        return SliderProductViewHolderV2(binding.root, catalogListener, favouriteHelper)
    }

    override fun onBindViewHolder(holder: SliderProductViewHolderV2<ListProduct>, position: Int) {
        holder.bind(getItem(position))
    }
}
