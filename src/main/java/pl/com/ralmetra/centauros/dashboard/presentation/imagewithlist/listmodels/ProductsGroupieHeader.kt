/*
 * Shows a section title as a Groupie header row. getLayout names viewholder_products_header,
 * Groupie inflates it and passes the view to initializeViewBinding, and bind then writes the title
 * into headerTitle each time the row is reused.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewholderProductsHeaderBinding

class ProductsGroupieHeader(val title: String) : BindableItem<ViewholderProductsHeaderBinding>() {

    override fun bind(viewBinding: ViewholderProductsHeaderBinding, position: Int) {
        with(viewBinding) {
            headerTitle.text = title
        }
    }

    override fun initializeViewBinding(view: View): ViewholderProductsHeaderBinding {
        return ViewholderProductsHeaderBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.viewholder_products_header
    }
}
