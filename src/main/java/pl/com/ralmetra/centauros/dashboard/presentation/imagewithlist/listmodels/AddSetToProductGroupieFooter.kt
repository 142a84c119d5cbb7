/*
 * Groupie list footer with one button that adds a whole product set to the shopping list, or
 * removes it once every product in the set is already there. Each bind asks
 * ProductAddingActionManager about every product, then sets the button label and icon to match. A
 * click reports the chosen action and the product list to the callback.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View

import androidx.core.content.ContextCompat

import com.xwray.groupie.viewbinding.BindableItem

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.ViewholderAddProductsToListBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import timber.log.Timber

class AddSetToProductGroupieFooter(
    private val products: List<DashboardProduct>?,
    private val productAddingActionManager : ProductAddingActionManager,
    private val buttonClickListener: (isAddProduct: Boolean, products: List<DashboardProduct>) -> Unit
): BindableItem<ViewholderAddProductsToListBinding>() {

    override fun bind(viewBinding: ViewholderAddProductsToListBinding, position: Int) {
        // True only when products is non-null and none is missing from the list. A null list gives
        // false and an empty list gives true. Example: of 3 products, 2 are on the list, so the
        // filter leaves 1 and the result is false, which shows the add label.
        val isAllProductsAdded =
                products?.filter { !productAddingActionManager.isProductOnList(it.id) }?.isEmpty() ?: false
        Timber.d("Is all products added: $isAllProductsAdded")
        if(isAllProductsAdded){
            viewBinding.addToShoppingListButton.text = viewBinding.root.context.getString(R.string.products_remove_set_from_shopping_list)
            // The icon is cleared explicitly so a reused row does not keep the plus icon from an
            // earlier bind.
            viewBinding.addToShoppingListButton.icon = null
        }else{
            viewBinding.addToShoppingListButton.text = viewBinding.root.context.getString(
                R.string.products_add_set_to_shopping_list)
            viewBinding.addToShoppingListButton.icon =
                ContextCompat.getDrawable(viewBinding.root.context, R.drawable.plus)
        }

        viewBinding.addToShoppingListButton.setOnClickListener {
            // The callback gets true for add and false for remove. The state is captured at bind
            // time, so it is only current if the row is rebound after the list changes. A null
            // list makes the tap do nothing.
            products?.let { products -> buttonClickListener.invoke(!isAllProductsAdded, products) }
        }
    }

    override fun initializeViewBinding(view: View): ViewholderAddProductsToListBinding =
        ViewholderAddProductsToListBinding.bind(view)

    override fun getLayout(): Int = R.layout.viewholder_add_products_to_list

}
