/*
 * Hosts the basket screen: it installs the toolbar, shows BasketFragment and, while the delivery
 * type is still NONE, opens DeliveryActivityV6 with request code 1. Results come back through
 * onActivityResult. Request code 1 either stores the chosen shop and refreshes product adding, or
 * closes the basket when cancelled. Request code 123, the code handed to
 * CheckActivityV6.newIntent, pushes bad price and stock lists into the view model and resyncs
 * stocks. The options menu opens an OptionsDialogFragment whose entries depend on basket contents,
 * login state and List+ status. Each basketItems emission invalidates that menu.
 */
package pl.com.ralmetra.centauros.basket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.AnalyticsBundle
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basket.fragmets.BasketFragment
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.basket.model.CartSummary
import pl.com.ralmetra.centauros.basic.views.BasketView
import pl.com.ralmetra.centauros.basket.viewModels.BasketViewModel
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkoutV6.CheckActivityV6
import pl.com.ralmetra.centauros.common.factory.CheckoutViewModelFactory
import pl.com.ralmetra.centauros.delivery.DeliveryActivityV6
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.listplus.data.helper.ListPlusHelper
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductOperation
import pl.com.ralmetra.centauros.orderList.OrderListActivityV6
import pl.com.ralmetra.centauros.productadding.AddingTarget
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.ProfileActivityV6

@AndroidEntryPoint
class BasketActivity : RalmetraBaseActivityV6<BasketViewModel>(), BasketView {
    /**
     * Refreshed after a new shop is chosen and used to move basket products to List+.
     */
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * Combined with login state to decide whether the move-and-change option is offered.
     */
    @Inject
    lateinit var listPlusHelper: ListPlusHelper

    /**
     * The view model is scoped to this.activity, and the factory gets an empty string and two
     * nulls. The !! requires a non-null activity, and the cast requires that activity to implement
     * WebApiViewProvider, otherwise a ClassCastException is thrown.
     */
    override fun prepareViewModel(): BasketViewModel {
        return ViewModelProviders.of(
            this.activity!!,
            CheckoutViewModelFactory(
                CentaurosApp.get(context), "", null, null, this.activity as WebApiViewProvider
            )
        )
            .get(BasketViewModel::class.java)
    }


    /**
     * The layout must contain R.id.toolbar as a Toolbar for this cast and setSupportActionBar to
     * succeed.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
    }

    /**
     * The navigation item is marked before the fragment is swapped in.
     */
    override fun activityCrated() {
        setupToolbar()
        this.selectedNavigationItemId = R.id.basketFragment
        changeFragment(BasketFragment(), "BasketFragment", false, "koszyk", true)
        // When no delivery type is chosen, the user is sent to pick one with request code 1;
        // cancelling there finishes this activity in onActivityResult.
        if (deliveryHelper!!.getDeliveryType() === DeliveryType.NONE) {
            val intent: Intent = DeliveryActivityV6.newIntent(this, true, null, 0, false, false)
            startActivityForResult(
                intent,
                1
            )
        }
        // Each basket change invalidates the options menu, so onCreateOptionsMenu runs again.
        viewModel!!.basketItems.observe(this,
            Observer<List<BasketItemDetails?>?> { basketItemDetails -> invalidateOptionsMenu() })
    }

    /**
     * Logs the token, builds a checkout intent carrying request code 123, and records a
     * checkout_summary analytics event with currency "PLN" and a null third argument.
     */
    override fun showOrderSummary(
        orderToken: String, cartSummary: CartSummary?, orderDetails: OrderDetails
    ) {
        Logger.log("showOrderSummary", orderToken)
        CheckActivityV6.newIntent(
            this, 123,
            orderToken, cartSummary, orderDetails
        )
        firebaseAnalytics!!.logEvent(
            "checkout_summary", AnalyticsBundle.eventCheckout(
                orderToken,
                "PLN", null
            )
        )
    }

    /**
     * Routes by request code: 123 for checkout results and 1 for delivery selection; other codes
     * only reach super.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                // as? gives null when the extra is missing or has another type, and those nulls
                // are passed to the view model unchanged.
                val badPriceItems: ArrayList<BadPrice?>? =
                    data?.getSerializableExtra("BAD_PRICE_ITEMS") as? ArrayList<BadPrice?>
                val badStockItems: ArrayList<BadStock?>? =
                    data?.getSerializableExtra("BAD_STOCK_ITEMS") as? ArrayList<BadStock?>
                viewModel!!.setBadPriceItems(badPriceItems)
                viewModel!!.setBadStockItems(badStockItems)
                val message = data?.getStringExtra("MESSAGE")
                // The snackbar appears only for a non-null, non-empty message.
                if (message != null && !message.isEmpty()) {
                    TSnackBarHelper.show(snackBarBaseView(), message)
                }
                // The stock sync runs on the IO dispatcher with every stored stock entry.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel!!.syncStocks(stocksViewModel!!.stocks.getAll())
                }
            } else if (resultCode == 3) {
                finish()
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The shop update and the refresh happen only when the result actually carries
                // shop information.
                val shopInformation: ShopInformationV5? = data?.getParcelableExtra("KEY_SHOP_INFORMATION")
                if (shopInformation != null) {
                    stocksViewModel!!.shopInformation.update(shopInformation)
                    productAddingActionManager!!.refresh()
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling delivery selection finishes the basket, so a first visit with
                // delivery type NONE cannot stay here without a choice.
                finish()
            }
        }
    }

    /**
     * The basket menu is inflated after super, and super's return value is passed through.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.basket_options_menu, menu)
        return result
    }

    /**
     * A new dialog is built on each click. Example: logged in, List+ active and 2 basket items
     * gives 4 options. Items present but List+ not enabled gives 3, with no move option. A null or
     * empty basket gives 2, with no REMOVE_ALL, and ORDER_HISTORY gets false instead of true as
     * its boolean argument.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val optionsDialogFragment = OptionsDialogFragment()
        // Both conditions must hold. A logged-out user never sees the move-and-change option,
        // whatever the List+ state.
        val listPlusEnabled: Boolean =
            loginHelper!!.isLoggedIn() && listPlusHelper!!.isListPlusActive()
        if (item.itemId == R.id.optionsMenuItem) {
            // The unchecked cast drops the element nullability of the LiveData value.
            val cartItems: List<BasketItemDetails>? =
                viewModel!!.basketItems.value as List<BasketItemDetails>?
            if (cartItems != null && !cartItems.isEmpty() && listPlusEnabled) {
                optionsDialogFragment.setOptions(
                    listOf<OptionItem>(
                        OptionItem(
                            "Przenosz\u0119 produkty i kupuj\u0119 z List\u0105+ w drogerii",
                            OptionItemType.CHANGE_MODE_AND_MOVE, false, R.drawable.app_logo_ls
                        ),
                        OptionItem(
                            "Kupuj\u0119 z List\u0105+ w drogerii",
                            OptionItemType.CHANGE_MODE, false, R.drawable.app_logo_ls
                        ),
                        OptionItem(
                            "Historia zakup\u00f3w",
                            OptionItemType.ORDER_HISTORY, true,
                            R.drawable.ic_history_grey_24dp
                        ),
                        OptionItem(
                            "Wyczy\u015b\u0107 koszyk", OptionItemType.REMOVE_ALL, false,
                            R.drawable.ic_remove_all_24dp,
                            R.color.colorDarkRed
                        )
                    )
                )
            } else if (cartItems != null && !cartItems.isEmpty() && !listPlusEnabled) {
                optionsDialogFragment.setOptions(listOf<OptionItem>(
                    OptionItem(
                        "Kupuj\u0119 z List\u0105+ w drogerii",
                        OptionItemType.CHANGE_MODE, false, R.drawable.app_logo_ls
                    ),
                    OptionItem(
                        "Historia zakupów",
                        OptionItemType.ORDER_HISTORY, true,
                        R.drawable.ic_history_grey_24dp
                    ),
                    OptionItem(
                        "Wyczyść koszyk", OptionItemType.REMOVE_ALL, false,
                        R.drawable.ic_remove_all_24dp, R.color.colorDarkRed
                    )
                ))
            } else {
                optionsDialogFragment.setOptions(listOf<OptionItem>(
                    OptionItem(
                        "Kupuj\u0119 z List\u0105+ w drogerii",
                        OptionItemType.CHANGE_MODE, false, R.drawable.app_logo_ls
                    ),
                    OptionItem(
                        "Historia zakupów",
                        OptionItemType.ORDER_HISTORY, false,
                        R.drawable.ic_history_grey_24dp
                    )
                ))
            }
            optionsDialogFragment.setOptionSelectListener(object : OptionsDialogFragment.OptionSelectListener {
                override fun onOptionSelected(optionItem: OptionItem) {
                    when (optionItem.getType()) {
                        // The observer removes itself on its first emission and then syncs an
                        // empty stock list. LiveData delivers the current value to a new active
                        // observer, so an existing value triggers the clear at once.
                        OptionItemType.REMOVE_ALL -> stocksViewModel!!.stockChanges
                            .observe(this@BasketActivity, object : Observer<Boolean?> {
                                override fun onChanged(aBoolean: Boolean?) {
                                    stocksViewModel!!.stockChanges.removeObserver(this)
                                    viewModel!!.syncStocks(emptyList())
                                }
                            })

                        // Products are added to LIST_PLUS with false as the last argument, and any
                        // emission finishes the activity regardless of operation state.
                        OptionItemType.CHANGE_MODE -> productAddingActionManager!!.addProducts(
                            this@BasketActivity,
                            AddingTarget.LIST_PLUS,
                            false
                        )
                            .observe(this@BasketActivity, Observer<ProductOperation?> { aBoolean ->
                                val activity: Activity? = this@BasketActivity.activity
                                activity?.finish()
                            })

                        // With true as the last argument, the activity finishes only on a null
                        // operation or one in SUCCESS state. Other states leave the basket open.
                        OptionItemType.CHANGE_MODE_AND_MOVE -> productAddingActionManager!!.addProducts(
                            this@BasketActivity,
                            AddingTarget.LIST_PLUS,
                            true
                        )
                            .observe(this@BasketActivity, Observer<ProductOperation?> { productOperation ->
                                if ((productOperation == null || OperationState.SUCCESS == productOperation.getState())) {
                                    val activity: Activity? = this@BasketActivity.activity
                                    activity?.finish()
                                }
                            })

                        // Order history requires a login; otherwise the profile screen is opened
                        // instead.
                        OptionItemType.ORDER_HISTORY -> if (loginHelper!!.isLoggedIn()) {
                            startActivity(OrderListActivityV6.newIntent(context))
                        } else {
                            startActivity(ProfileActivityV6.createIntent(context))
                        }

                        else -> {}
                    }
                }
            })
            // The dialog is shown on the activity's fragment manager under the tag "Dialog".
            optionsDialogFragment.show(supportFragmentManager, "Dialog")
        }
        // super's result is returned even when the options item was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Snackbars anchor to root_view, which must be a CoordinatorLayout for this cast.
     */
    override fun snackBarBaseView(): View {
        return findViewById<View>(R.id.root_view) as CoordinatorLayout
    }

    /**
     * The basket layout must provide both R.id.toolbar and R.id.root_view.
     */
    override val layoutId: Int
        get() = R.layout.basket_drawer_view
    override val viewModelClass: Class<BasketViewModel>
        get() = BasketViewModel::class.java

    companion object {
        /**
         * The intent carries no extras, so the delivery check in activityCrated decides whether
         * shop selection opens first.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, BasketActivity::class.java)
        }
    }
}
