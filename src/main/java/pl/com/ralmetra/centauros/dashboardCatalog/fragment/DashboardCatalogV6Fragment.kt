/*
 * Shows a paged product catalog in a RecyclerView, building the adapter's rows from the view
 * model's apla module and product list. initUi attaches the adapter, registers LiveData observers
 * and starts the first load, and scrolling near the end asks the view model for more products.
 * Each change of products, apla or progress rebuilds the whole row list in updateList. Add-to-list
 * clicks go through the view model's productAddingActionManager, and the pending subscription is
 * kept in listPlusDisposable until the view is destroyed.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.vibrate
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.sortProductsToAvoidEmptySpace
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProgressHolder
import pl.com.ralmetra.centauros.dashboardCatalog.adapter.CatalogProductsAdapter
import pl.com.ralmetra.centauros.dashboardCatalog.model.DashboardAplaHolder
import pl.com.ralmetra.centauros.dashboardCatalog.viewModel.DashboardCatalogViewModel
import pl.com.ralmetra.centauros.databinding.FragmentDashCatalogBinding
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class DashboardCatalogV6Fragment : BaseFragmentV6<DashboardCatalogViewModel>() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDashCatalogBinding

    /**
     * Holds the subscription of the latest add-or-remove request; each new click disposes the
     * previous one, so only the newest request redraws the adapter.
     */
    var listPlusDisposable: Disposable? = null
    override val viewModelClass: Class<DashboardCatalogViewModel>
        get() = DashboardCatalogViewModel::class.java

    /**
     * Lazy, so the adapter and its listener are created on first use and the same instance is
     * reused when the fragment's view is recreated.
     */
    private val catalogAdapter: CatalogProductsAdapter by lazy {
        CatalogProductsAdapter(object : CatalogProductsAdapter.CatalogListener {
            override fun onClickFullProductWithTransition(
                product: SliderProduct,
                view: View,
                imageUrl: String,
                position: Int,
                analyticName: String?
            ) {
                TODO("Not yet implemented")
            }

            override fun onClickInspiration(id: Int, position: Int) {
                TODO("Not yet implemented")
            }

            override fun onClickProduct(id: Int) {
            }

            override fun onClickProductWithTransition(
                id: Int,
                view: View,
                imageUrl: String
            ) {
                // activity is null once the fragment is detached, and then the click does nothing.
                activity?.let {
                    ProductActivity.startWithTransition(it, id, view, imageUrl)
                }
            }

            override fun getBasketItem(productId: Int): BasketItem? {
                TODO("not implemented")
            }

            override fun quantityChange(
                changeStockActionType: ChangeStockActionType,
                basketItem: BasketItem,
                sliderProduct: SliderProduct?,
                oldQuantity: Int
            ) {
                TODO("not implemented")
            }

            override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                requireContext().vibrate()
                listPlusDisposable?.dispose()
                // The same product is passed for both product arguments, with no dashboard card
                // info and addRequired false; the clicked adapter position becomes the index.
                // Every row is redrawn when the returned stream emits.
                listPlusDisposable = viewModel.productAddingActionManager.addOrRemoveProductFromList(
                    requireActivity() as WebApiViewProvider,
                    listPlusProduct,
                    listPlusProduct,
                    dashboardCardInfo = null,
                    addRequired = false,
                    screenName = "Katalog",
                    index = position
                )
                    .subscribe { catalogAdapter.notifyDataSetChanged() }
            }

            override fun onClickAvailability(sliderProduct: SliderProduct) {
                TODO("Not yet implemented")
            }

            override fun isInBasket(productId: Int): Boolean {
                // Answers from the manager's list state, the same state that onClickAddToBasket
                // changes.
                return viewModel.productAddingActionManager.isProductOnList(productId)
            }

            override fun isProductFavourite(productId: Int): Boolean {
                TODO("not implemented")
            }

            override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
            }

            override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                CmpDialog(text).show(parentFragmentManager, "DIALOG")
            }

            override fun onClickOmnibus(text: String) {
                OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
            }

            override fun onBannerClick(mobileBanner: MobileBanner?, intent: Intent?) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashCatalogBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun initUi() {
        // The adapter is attached before the observers are registered, so the first updateList
        // call fills a list that is already showing.
        binding.productsList.adapter = catalogAdapter
        setObservable()

        // paging onScroll
        binding.productsList.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(binding.productsList.layoutManager as LinearLayoutManager) {
            // currentPage is not passed on, because loadProducts takes no page argument.
            override fun onLoadMore(currentPage: Int) {
                viewModel.loadProducts()
            }
        })
        // Loads the first page; later pages are requested by the scroll listener above.
        viewModel.loadProducts()
    }

    private fun setObservable() {
        // Both sources trigger the same full rebuild, so a change in either one still produces the
        // apla header and the products together.
        viewModel.productsLiveData.observe(viewLifecycleOwner) { updateList() }
        viewModel.aplaModule.observe(viewLifecycleOwner) { updateList() }
        viewModel.progressLiveData.observe(viewLifecycleOwner){ show ->
            if (show){
                // With no products yet, the full-screen spinner is shown. Otherwise a progress row
                // is added below the list: with an apla module and 4 products, the adapter gets 1
                // header, 4 product rows and 1 progress row, 6 rows in all.
                if (viewModel.productsLiveData.value.isNullOrEmpty()){
                    binding.productsProgressDash.show()
                } else {
                    updateList(showBottomProgress = true)
                }
            } else {
                // Only the spinner is hidden here. The bottom progress row goes away the next time
                // updateList runs without showBottomProgress, for example when new products
                // arrive.
                binding.productsProgressDash.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // force refresh
        catalogAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Stops the pending request so that its callback cannot touch the adapter after the view
        // is gone.
        listPlusDisposable?.dispose()
        listPlusDisposable = null
        super.onDestroyView()
    }

    /**
     * Rows are built in order: apla header, then products, then the optional progress row.
     */
    private fun updateList(showBottomProgress: Boolean = false) {
        val itemsList: MutableList<BaseHolder> = ArrayList()

        viewModel.aplaModule.value?.let { alpaList ->
            itemsList.add(DashboardAplaHolder(alpaList))
            // The adapter first gets a list holding only the header; the block below replaces it
            // when products exist.
            catalogAdapter.updateItems(itemsList)
        }

        viewModel.productsLiveData.value?.let { productList ->
            val sortedProducts = ArrayList(productList)
            sortProductsToAvoidEmptySpace(sortedProducts)
            sortedProducts.forEach {
                itemsList.add(ProductHolder(it))
            }
            if (showBottomProgress){
                itemsList.add(ProgressHolder())
            }
            catalogAdapter.updateItems(itemsList)
        }
    }
}
