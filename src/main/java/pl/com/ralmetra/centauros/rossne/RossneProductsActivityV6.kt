/*
 * Lists the products of a Rossne program in a two-column grid. activityCrated registers the
 * view-state observer and sets up the toolbar. It then builds the adapter with a listener that
 * opens product details, shows CMP and Omnibus dialogs and toggles list membership. It also sets
 * span sizes per view type, and finally asks the view model to load products for the program taken
 * from the intent. A load result hides the progress view and either fills the adapter or shows the
 * empty label. One disposable holds the latest add or remove request; it is disposed on each new
 * tap and in onDestroy.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.databinding.ActivityRossneProductsBinding
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import pl.com.ralmetra.centauros.rossne.adapter.RossneProductAdapter
import pl.com.ralmetra.centauros.rossne.viewModel.RossneProductsViewModel
import timber.log.Timber

@AndroidEntryPoint
class RossneProductsActivityV6 : Hilt_RossneProductsActivityV6<RossneProductsViewModel, ActivityRossneProductsBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneProductsBinding {
        return ActivityRossneProductsBinding.inflate(inflater, container, false)
    }

    override val analyticsName = "Rossne produkty"
    override val viewModelClass = RossneProductsViewModel::class.java
    lateinit var adapter: RossneProductAdapter
    /**
     * Holds only the newest subscription from onClickAddToBasket; each tap replaces it, and
     * onDestroy disposes it.
     */
    private var listPlusDisposable: Disposable? = null

    companion object {
        /**
         * The program is stored as a Serializable extra under this key and read back with
         * getSerializable at the end of activityCrated.
         */
        val ROSSNE_PROGRAM = "rossne_program"

        fun newIntent(
            context: Context,
            rossneProgram: RossneProgram,
        ) = Intent(context, RossneProductsActivityV6::class.java)
            .putExtra(ROSSNE_PROGRAM, rossneProgram)
    }

    override fun activityCrated() {
        // The observer reads adapter only when a state arrives, and loadProducts is called only
        // after adapter has been assigned below.
        observeViewModel()
        setupToolbar()
        binding.progress.isVisible

        adapter = RossneProductAdapter(context, object : SliderListener {
            override fun onClickProduct(id: Int) {
            }

            override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
                // Opens the product screen with a shared-element transition from the tapped view,
                // but only when activity is non-null.
                activity?.let {
                    ProductActivity.startWithTransition(it, id, view, imageUrl)
                }
            }

            override fun onClickInspiration(id: Int, position: Int) {
                TODO("Not yet implemented")
            }

            override fun onClickFullProductWithTransition(
                product: SliderProduct,
                view: View,
                imageUrl: String,
                position: Int,
                analyticName: String?,
            ) {
                TODO("Not yet implemented")
            }

            override fun getBasketItem(productId: Int): BasketItem? {
                Timber.d("onClickAddToFavourite")
                return null
            }

            override fun isInBasket(productId: Int): Boolean {
                // Membership is looked up by product id in stocksViewModel's
                // productAddingActionManager.
                return stocksViewModel.productAddingActionManager.isProductOnList(productId)
            }

            override fun isProductFavourite(productId: Int): Boolean {
                Timber.d("onClickAddToFavourite")
                return false
            }

            override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                // TODO: czy będzie potrzebne dodawanie do ulubionych?
                Timber.d("onClickAddToFavourite")
            }

            override fun quantityChange(
                changeStockActionType: ChangeStockActionType,
                basketItem: BasketItem,
                sliderProduct: SliderProduct?,
                oldQuantity: Int,
            ) {
                Timber.d("onClickAddToFavourite")
            }

            override fun onClickAvailability(sliderProduct: SliderProduct) {
                TODO("Not yet implemented")
            }

            override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                // Besides showing the dialog, logs a ViewCatalogItem event with source
                // "module_cmp_Info" and the tapped index.
                CmpDialog(text).show(supportFragmentManager, "DIALOG")
                firebaseAnalytics.logEvent(
                    PromotionEvents.ViewCatalogItem(
                        sliderProduct.id,
                        sliderProduct.name,
                        sliderProduct.brand,
                        sliderProduct.category,
                        sliderProduct.cmpDescription,
                        "module_cmp_Info",
                        sliderProduct.price,
                        index
                    )
                )
            }

            override fun onClickOmnibus(text: String) {
                OmnibusDialog(text).show(supportFragmentManager, "DIALOG")
            }

            override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                // Disposing the previous subscription first means only the latest tap's completion
                // refreshes the list.
                listPlusDisposable?.dispose()
                listPlusDisposable =
                    viewModel.productAddingActionManager.addOrRemoveProductFromList(
                        webApiViewProvider = this@RossneProductsActivityV6,
                        product = listPlusProduct,
                        listPlusProduct = listPlusProduct,
                        dashboardCardInfo = null,
                        addRequired = false,
                        screenName = analyticsName,
                        index = position,
                    ).subscribe {
                        // The whole adapter is redrawn because the emission does not say which
                        // rows changed.
                        adapter.notifyDataSetChanged()
                    }
            }
        })

        val manager = GridLayoutManager(context, 2)
        // With two spans, slider products take one column each and CMP products and headers take
        // the full width. For example, header, p1, p2, p3 lays out as a header row, a p1 and p2
        // row, then p3 alone.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter's int view type is used as an index into ViewType.values(), so every
                // view type the adapter returns must be a ViewType ordinal, or this throws.
                return when (RossneProductAdapter.ViewType.values()[adapter.getItemViewType(position)]) {
                    RossneProductAdapter.ViewType.SLIDER_PRODUCT -> 1
                    RossneProductAdapter.ViewType.CMP_PRODUCT -> 2
                    RossneProductAdapter.ViewType.HEADER -> 2
                }
            }
        }
        binding.products.layoutManager = manager
        binding.products.adapter = adapter

        // The extra must be present: casting a null result to the non-null RossneProgram throws.
        viewModel.loadProducts(intent.extras?.getSerializable(ROSSNE_PROGRAM) as RossneProgram)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun observeViewModel() {
        viewModel.rossneProductsViewState.observe(this) {
            // Null states are ignored; any other state hides the progress view first.
            it?.let {
                binding.progress.visibility = View.GONE
                when (it) {
                    is RossneProductsViewModel.RossneProductsViewState.ProductsLoad -> adapter.setItems(it.products)
                    is RossneProductsViewModel.RossneProductsViewState.EmptyData -> binding.emptyListLabel.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Snackbars are anchored to the first child of the content frame.
     */
    override fun snackBarBaseView(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    override fun onDestroy() {
        // Disposing here stops a pending add or remove request from calling notifyDataSetChanged
        // after the activity is destroyed.
        listPlusDisposable?.dispose()
        super.onDestroy()
    }
}
