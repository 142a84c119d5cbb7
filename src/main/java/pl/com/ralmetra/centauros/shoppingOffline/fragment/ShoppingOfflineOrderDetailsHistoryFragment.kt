/*
 * Shows one offline order as a list built from the view model's state. On Success, the order is
 * flattened into rows and handed to the adapter. A local visible flag sets whether the product
 * list row is expanded, and toggling it rebuilds all rows from the last Success state. Row
 * callbacks open a product screen, flip the flag, or send the order's products to the cart.
 */
package pl.com.ralmetra.centauros.shoppingOffline.fragment

import pl.com.ralmetra.centauros.shoppingOffline.adapter.ProductsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentShoppingOfflineOrderDetailsHistoryBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.shoppingOffline.model.ProductsOffline
import pl.com.ralmetra.centauros.shoppingOffline.model.ShoppingOfflineOrderDetailsHistoryItemsModel
import pl.com.ralmetra.centauros.shoppingOffline.model.ShoppingOfflineOrderDetailsHistoryModel
import pl.com.ralmetra.centauros.shoppingOffline.viewModel.ShoppingOfflineOrderDetailsHistoryViewModel as PaymentViewState

@AndroidEntryPoint
class ShoppingOfflineOrderDetailsHistoryFragment :
    Hilt_ShoppingOfflineOrderDetailsHistoryFragment() {

    lateinit var binding: FragmentShoppingOfflineOrderDetailsHistoryBinding

    /**
     * Scoped to the host activity, so it is the same instance of this class that the activity
     * asked to load. The first access needs the fragment to be attached.
     */
    private val viewModel: PaymentViewState by lazy {
        ViewModelProvider(requireActivity()).get(PaymentViewState::class.java)
    }

    /**
     * Starts true, but initUi sets it to false, so the product list row is first shown collapsed.
     */
    private var visible: Boolean = true

    private val adapter by lazy {
        ProductsAdapter(object : OrderDetailsCallback {
            override fun onProductsActionClick() {
                reloadProducts()
            }

            override fun onExpandClick() {
                toggleVisible()
            }

            // context is null once the fragment is detached, in which case the tap is ignored.
            override fun onProductClick(product: ProductsOffline) {
                context?.let {
                    startActivity(ProductActivity.prepareIntent(it, product.id))
                }
            }
        })
    }

    override fun initUi() {
        visible = false

        binding.recyclerView.adapter = adapter

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is PaymentViewState.OrderDetailsState.Empty -> {
                    // The loader is hidden, but the list stays as it was last rendered.
                    binding.loader.hide()
                }

                is PaymentViewState.OrderDetailsState.Loading -> {
                    binding.loader.show()
                }

                is PaymentViewState.OrderDetailsState.Success -> {
                    binding.loader.hide()
                    renderItems(viewState.orderDetails)
                }

            }
        }
    }

    private fun renderItems(
        model: ShoppingOfflineOrderDetailsHistoryModel,
    ) {
        // Info always comes first and PriceContainer last. The middle rows appear only for
        // non-null fields. For example, an order with a shop and products but no payments yields
        // Info, Address, ProductList, PriceContainer.
        val items = mutableListOf<ShoppingOfflineOrderDetailsHistoryItemsModel>()

        items.add(
            ShoppingOfflineOrderDetailsHistoryItemsModel.Info(
                model.totalPrice,
                model.transactionId,
                model.orderDate,
            )
        )
        model.shop?.let {
            items.add(ShoppingOfflineOrderDetailsHistoryItemsModel.Address(it))
        }
        model.payments?.let {
            items.add(ShoppingOfflineOrderDetailsHistoryItemsModel.Payment(it))
        }
        model.products?.let { products ->
            items.add(ShoppingOfflineOrderDetailsHistoryItemsModel.ProductList(products, visible, object : ProductListListener {
                override fun onProductClick(productId: Int) {
                    context?.let {
                        startActivity(ProductActivity.prepareIntent(it, productId))
                    }
                }

                // isOpen is not read. Each call just flips the flag and re-renders.
                override fun onExpandChanged(isOpen: Boolean) {
                    toggleVisible()
                }
            }))
        }
        items.add(
            ShoppingOfflineOrderDetailsHistoryItemsModel.PriceContainer(
                model.totalPrice,
                model.totalDiscount
            )
        )
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

    fun reloadProducts() {
        // Does nothing unless the current state is Success. A null product list sends an empty
        // list to addProductsToCart.
        when (val state = viewModel.state.value) {
            is PaymentViewState.OrderDetailsState.Success -> {
                viewModel.addProductsToCart(state.orderDetails.products ?: listOf())
            }

            else -> {}
        }
    }

    fun toggleVisible() {
        // Flipped before re-rendering so the new ProductList row carries the updated value.
        // Outside Success the flag still flips, and it takes effect on the next render.
        visible = !visible
        when (val state = viewModel.state.value) {
            is PaymentViewState.OrderDetailsState.Success -> {
                renderItems(state.orderDetails)
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentShoppingOfflineOrderDetailsHistoryBinding.inflate(layoutInflater).also {
        binding = it
    }.root
}
