/*
 * Shows the user's favourite products in a paged list backed by FavoriteViewModel, which holds the
 * product list, the progress flag and the counts. initUi registers observers that feed list
 * changes into the adapter and counts into the hosting FavoriteActivity, and scrolling near the
 * end asks the view model for the next page. Each row's menu opens a bottom sheet to add the
 * product to the basket, or to remove it with an undo snackbar. The toolbar menu clears the whole
 * list after a confirmation. Opening a product records its id so that onResume can drop it locally
 * if it was unfavourited on the product screen.
 */
package pl.com.ralmetra.centauros.favorite.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomDialog
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomItem
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.databinding.FragmentFavoriteBinding
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.favorite.adapter.FavoriteProductsAdapter
import pl.com.ralmetra.centauros.favorite.dialogs.RemoveAllProductsConfirmationDialog
import pl.com.ralmetra.centauros.favorite.viewModel.FavoriteViewModel
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import timber.log.Timber

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment<FavoriteViewModel, FragmentFavoriteBinding>() {

    override val viewModelClass = FavoriteViewModel::class.java

    /**
     * Cached from the latest favourite response, because productCountLiveData carries only a
     * quantity and its updates still need the limit. Stays 0 until the first response arrives.
     */
    private var maxFavourites = 0

    /**
     * Built lazily on first access, so the listener reads viewModel, binding and
     * viewLifecycleOwner only when a click happens, after the view exists.
     */
    @delegate:SuppressLint("NotifyDataSetChanged")
    val adapter: FavoriteProductsAdapter by lazy {
        FavoriteProductsAdapter(object : FavoriteProductsAdapter.FavouriteAdapterListener {
            override fun onClickProductMenu(product: SliderProduct, position: Int) {
                // A new dialog is created for each click, so each item lambda dismisses the same
                // instance it was added to.
                val dialog = OptionsMenuBottomDialog()
                val menuItems = ArrayList<OptionsMenuBottomItem>()

                // Add to basket is offered only when both availability checks pass and the price
                // is non-zero. It is inserted at index 0 so it sits above the remove item. For
                // example, a product priced 0.0 gets a sheet with only the remove item.
                if (product.availability != Availability.NOT_AVAILABLE_ONLINE && product.isAvailableOnline() && product.price != 0.0) {
                    menuItems.add(0,
                        OptionsMenuBottomItem(
                            getString(R.string.add_to_basket),
                            R.drawable.nav_basket
                        ) {
                            Timber.v("clicked product_add_to_basket")

                            viewModel.addFavouriteToBasket(product)
                            dialog.dismiss()
                        })
                }

                menuItems.add(
                    OptionsMenuBottomItem(
                        getString(R.string.content_description_remove_from_favorites),
                        R.drawable.ic_delete_red,
                        R.color.primary_400,
                        R.color.primary_400,
                    ) {
                        // The removal result is observed on the view lifecycle. On success a
                        // snackbar is shown, and only priced products get the undo action.
                        viewModel.removeProductFromFavouriteWithRefresh(product.id, position)
                            .observe(viewLifecycleOwner) { remove ->
                                if (remove) {
                                    if (product.price == 0.0)
                                        TSnackBarHelper.showPositive(
                                            binding.root,
                                            getString(R.string.favourite_remove_product_message)
                                        )
                                    else {
                                        TSnackBarHelper.showPositive(
                                            binding.root,
                                            getString(R.string.favourite_remove_product_message),
                                            "Cofnij"
                                        ) {
                                            // Undo reinserts the same product at its old position
                                            // in the current list and reassigns the value, which
                                            // triggers updateProducts through the observer. It
                                            // then calls addToFavorite for the id and hides the
                                            // view passed to the action so undo is not offered
                                            // twice.
                                            viewModel.productsLiveData.value =
                                                viewModel.productsLiveData.value?.apply {
                                                    add(position, product)
                                                }
                                            viewModel.addToFavorite(
                                            product.id,
                                            false
                                            )
                                            it.visibility = View.GONE
                                        }
                                    }
                                }
                                // Runs for every emission, including a false one, so the row at
                                // position is redrawn whatever the outcome.
                                adapter.notifyItemChanged(position)
                            }
                        dialog.dismiss()
                    })
                dialog.setMenuItems(menuItems)
                dialog.show(childFragmentManager, "OptionsMenuBottomDialog")
            }

            override fun onClickProductWithTransition(
                product: SliderProduct,
                productImage: ImageView,
                imageUrl: String,
                position: Int
            ) {
                // Does nothing when the fragment has no activity. The id is stored before the
                // product screen starts so that onResume can check it on return.
                activity?.let { context ->
                    openProductId = product.id
                    ProductActivity.startWithTransition(
                        context,
                        product.id,
                        productImage,
                        imageUrl
                    )

                    val list = "favourite"

                    // Logged after launching the screen, using the adapter position supplied by
                    // the listener.
                    viewModel.firebaseAnalytics.logEvent(
                        AnalyticsEvents.SelectItem2(
                            product,
                            list,
                            "ulubione",
                            position,
                            "product",
                            "products"
                        )
                    )
                }
            }

        })
    }

    // Id of the product opened from the list; checked on resume to drop it locally if it was unfavourited
    var openProductId: Int = 0

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFavoriteBinding.inflate(inflater, container, false)

    /**
     * Scoped to this fragment through viewModels(), separately from the main view model given by
     * viewModelClass.
     */
    private val stocksViewModel: StocksViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Observed with the fragment itself as owner from onAttach, so it survives view
        // recreation. It redraws every row whenever the basket items change.
        stocksViewModel.liveDataBasketItems.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initUi() {
        setObservers()
        binding.favoriteProductList.adapter = adapter
        // The cast requires the list's layout manager to be a LinearLayoutManager; any other
        // manager, or none, throws here.
        binding.favoriteProductList.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(binding.favoriteProductList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(currentPage: Int) {
                viewModel.loadNextPage()
            }
        })

        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and is
        // not added twice after the view is recreated.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_options_v6, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.more_options -> {
                            val dialog = OptionsMenuBottomDialog()
                            dialog.setMenuItems(
                                listOf(
                                    OptionsMenuBottomItem(
                                        "Wyczyść Ulubione",
                                        R.drawable.ic_delete_red,
                                        R.color.primary_400,
                                        R.color.primary_400
                                    ) {
                                        // Clearing takes two steps: this item only opens the
                                        // confirmation dialog, and only its delete callback calls
                                        // clearList. The sheet is dismissed right after the
                                        // confirmation is shown.
                                        val confirmationDialog =
                                            RemoveAllProductsConfirmationDialog()
                                        confirmationDialog.onClickDelete = {
                                            viewModel.clearList()
                                        }
                                        confirmationDialog.show(
                                            childFragmentManager,
                                            "RemoveAllProductsConfirmationDialog"
                                        )
                                        dialog.dismiss()
                                    })
                            )
                            dialog.show(childFragmentManager, "OptionsMenuBottomDialog")
                        }
                    }
                    // Every item, including more_options, also falls through to the fragment's
                    // onOptionsItemSelected, and that result is returned.
                    return onOptionsItemSelected(menuItem)
                }
            },
            viewLifecycleOwner
        )
    }

    override fun onResume() {
        super.onResume()
        // 0 means no product is pending. The id is removed only locally, because isItemInFavorite
        // already reports it gone. Resetting the id keeps later resumes from repeating the check.
        if (openProductId != 0) {
            if (!viewModel.favoriteHelper.isItemInFavorite(openProductId)) {
                viewModel.removeProductByIdLocally(openProductId)
            }
            openProductId = 0
        }
    }

    private fun setObservers() {
        viewModel.productsLiveData.observe(viewLifecycleOwner) { updateProducts() }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { show ->
            binding.favoriteProgress.visibility = if (show) View.VISIBLE else View.GONE
        }
        // Null responses are ignored. maxFavourites is stored first so the counter gets the new
        // limit together with the total.
        viewModel.favoriteProductResponseLiveData.observe(this) { response ->
            response?.let {
                maxFavourites = it.maxFavourites
                updateProductsQuantity(it.totalProducts, maxFavourites)
            }
        }
        // Uses the last stored maximum. For example, after a response with maxFavourites 100, a
        // count of 7 passes (7, 100).
        viewModel.productCountLiveData.observe(this) { updateProductsQuantity(it, maxFavourites) }
    }

    private fun updateProducts() {
        // Does nothing while the value is null. Otherwise it hands the list to the adapter and
        // forces a full redraw.
        viewModel.productsLiveData.value?.let {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }
    }


    private fun updateProductsQuantity(productsQuantity: Int, maxProducts: Int) {
        // Counts are forwarded only to a FavoriteActivity host. A null activity passes the check,
        // but the safe cast then yields null, so nothing is called.
        if (this.activity == null || this.activity is FavoriteActivity) {
            (this.activity as? FavoriteActivity)?.setProductCounter(productsQuantity, maxProducts)
        }
    }
}
