/*
 * Shows one recommended product package as a name, a horizontal product slider and an
 * add-to-basket button. bind fills the name, builds a SliderProductAdapter over the package's
 * products and routes the slider's callbacks. Product taps and favourites go to the action
 * listener, while quantity changes, basket items and favourite state go to StocksViewModel.
 * In-basket checks go to productAddingActionManager, which is lateinit and must be assigned before
 * the slider asks for them. The button hands the whole package to the Listener given through
 * setListener.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hv.SliderProductAdapter
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.beautyDiagnostics.model.ProductPackage
import pl.com.ralmetra.centauros.product.model.Product
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener

class BeautyDiagnosticsProductSetView(context: Context) : FrameLayout(context) {
    private val rootLayout: LinearLayout
    /**
     * Replaced by every bind call; refresh redraws the current adapter and does nothing before the
     * first bind.
     */
    var sliderAdapter: SliderProductAdapter<SliderProduct>? = null
    private var listener: Listener? = null
    lateinit var productAddingActionManager: ProductAddingActionManager
    /**
     * Fixed list name attached to every stock change made from this slider.
     */
    private var title: String = "Diagnostyka piękna"

    init {
        // The layout is inflated without attaching and then added by hand, so the inflated
        // LinearLayout can be kept in rootLayout.
        removeAllViews()
        rootLayout = LayoutInflater.from(context).inflate(R.layout.beauty_diagnostics_product_set_view, this, false) as LinearLayout
        addView(rootLayout)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun refresh() {
        sliderAdapter?.notifyDataSetChanged()
    }

    /**
     * Calling bind again on a reused view builds a new adapter and replaces the button's click
     * handler, so the latest package wins.
     */
    fun bind(productPackage: ProductPackage,
             index: Int,
             actionListener: BaseActionListener?,
             stocksViewModel: StocksViewModel,
             viewLifecycleOwner: LifecycleOwner,
             snackBarBaseView: View
    ) {

        rootLayout.findViewById<TextView>(R.id.beauty_diagnostics_product_set_name).text = productPackage.productPackageText
        val context = context

        sliderAdapter = SliderProductAdapter(
            context,
            productPackage.recomendedProducts,
            object : SliderListener {

                override fun onClickProduct(productId: Int) {
                    // A product is built from the id alone, with evoId set to the same id: tapping
                    // product 42 opens Product(42) with evoId 42.
                    val product = Product(productId)
                    product.evoId = productId
                    actionListener?.openProductDetail(product)
                }

                override fun onClickProductWithTransition(
                    productId: Int,
                    view: View,
                    imageUrl: String
                ) {

                }

                override fun onClickFullProductWithTransition(
                    product: SliderProduct,
                    view: View,
                    imageUrl: String,
                    index: Int
                ) {
                    TODO("Not yet implemented")
                }

                override fun onClickAddToBasket(listPlusProduct: SliderProduct, index: Int) {

                }

                override fun onClickAddToFavourite(sliderProduct: SliderProduct, index: Int) {
                    // Favourites are reported with the beauty-diagnostics screen type and an empty
                    // card info.
                    actionListener?.onClickAddToFavorite(
                        sliderProduct,
                        null,
                        ScreenType.BEAUTY_DIAGNOSTICS,
                        DashboardCardInfo("", "")
                    );
                }

                override fun onClickInspiration(inspirationIndex: Int, itemIndex: Int) {
                    TODO("Not yet implemented")
                }


                override fun quantityChange(
                    changeStockActionType: ChangeStockActionType,
                    basketItem: BasketItem,
                    product: SliderProduct?,
                    index: Int
                ) {
                    // Stock changes are tagged with the beauty-diagnostics screen type and the
                    // title as the list name.
                    stocksViewModel.changeStock(
                        changeStockActionType,
                        basketItem,
                        product,
                        ScreenType.BEAUTY_DIAGNOSTICS,
                        listName = title
                    )
                }

                override fun getBasketItem(productId: Int): BasketItem? {
                    return stocksViewModel.getBasketItem(productId)
                }

                override fun isInBasket(productId: Int): Boolean {
                    // Basket membership comes from productAddingActionManager, while the basket
                    // item itself comes from stocksViewModel.
                    return productAddingActionManager.isInBasket(productId)
                }

                override fun isProductFavourite(productId: Int): Boolean {
                    return stocksViewModel.isFavourite(productId)
                }
            }
        )
        rootLayout.findViewById<RecyclerView>(R.id.beauty_diagnostics_product_set_slider_container).apply {
            // Not fixed size, so the slider is re-measured when its product list changes.
            setHasFixedSize(false)
            adapter = sliderAdapter
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Looked up on the frame rather than rootLayout; this finds the same button because
        // rootLayout is its only child. The lambda captures the package from this bind call.
        findViewById<Button>(R.id.beauty_diagnostics_product_st_add_to_basket).setOnClickListener {
            listener?.onAddToBasket(productPackage)
        }

    }

    /**
     * Callback for adding the whole package to the basket at once, as opposed to the per-product
     * slider actions.
     */
    interface Listener {
        fun onAddToBasket(pack: ProductPackage)
    }
}
