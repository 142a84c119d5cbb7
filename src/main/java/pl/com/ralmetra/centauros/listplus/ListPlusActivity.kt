/*
 * Runs the shopping-list screen. It observes the view model's live data for product operations,
 * the selected shop, shop-change requests, progress and dashboard redirects, and redraws the
 * summary bar, shop button and fragment area from them. Results of screens it launches come back
 * through onActivityResult, keyed by request code, and are passed on to the view model. The
 * fragment area shows a shared list fragment when the view model reports products and a fresh
 * empty-state fragment otherwise. activityCrated wires the observers and listeners once the base
 * activity is ready, and onResume asks for a fresh list each time the screen returns.
 */
package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_list_plus.*
import org.jetbrains.anko.sdk27.coroutines.onClick as d
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.listplus.ui.ListPlusEmptyFragment
import pl.com.ralmetra.centauros.listplus.ui.ListPlusListFragment
import pl.com.ralmetra.centauros.listplus.ui.PriceState
import pl.com.ralmetra.centauros.util.CallbackObserver
import pl.com.ralmetra.centauros.scanner.ScannerActivity

@AndroidEntryPoint
class ListPlusActivity : RalmetraBaseActivityV6<ListPlusViewModel>(), ListPlusView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusActivity::class.java)
        }
    }

    /**
     * Set once the empty-state fragment has been shown, so repeated empty updates don't replace it
     * again. It is cleared as soon as products exist, so the next time the list is empty the empty
     * state is shown anew.
     */
    private var summaryShown = false

    /**
     * One instance is reused across fragment swaps. The checkout and recalculate buttons send
     * their taps to it, and refreshSummary compares against it so it is not replaced with itself.
     */
    val listFragment = ListPlusListFragment()

    override val layoutId get() = R.layout.activity_list_plus
    override val viewModelClass get() = ListPlusViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1: shop picked in the select screen, 2: shop change confirmed
        when (requestCode) {
            1 -> onChangeShopResult(resultCode, data)
            2 -> onShopInformationResult(resultCode, data)
            // Finishes this screen only when the launched screen returns result code 342; any
            // other result is ignored.
            3 -> {
                if (resultCode == 342) {
                    finish()
                }
            }

            // The discount counts as cancelled only on RESULT_OK, and the view model's flag is
            // reset after the snackbar is shown.
            656 -> {
                if (resultCode == Activity.RESULT_OK) {
                    TSnackBarHelper.show(root_view, "Anulowano rabat.")
                    getViewModel().setDiscountActive(false)
                }
            }
            // Both request codes refresh the discount whatever result code comes back.
            643, 653 -> {
                getViewModel().refreshDiscount()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen. The outcome reaches the UI through the
        // productOperation observer.
        getViewModel().refreshList()
    }

    private fun refreshSummary() {
        if (getViewModel().hasProducts()){
            // Only the first fragment in the manager is checked, so the list fragment is put back
            // only when something else occupies the container.
            if (supportFragmentManager.fragments.firstOrNull() != listFragment) {
                showFragment(listFragment)
            }
            showCheckoutButtons()
            summaryShown = false
        } else if (!summaryShown) {
            // With no products, the summary bar is hidden and the app bar expanded so the
            // empty-state fragment is fully visible.
            summaryContainer.visibility = View.GONE
            expandAppBar()
            getViewModel().onListEmpty()
            showFragment(ListPlusEmptyFragment.newInstance())
            summaryShown = true
        }
    }

    private fun onShopInformationResult(resultCode: Int, data: Intent?) {
        // Handles request code 2. The shop comes back under KEY_SHOP_INFORMATION and is applied
        // only when the result is OK and the parcelable is present; a missing extra leaves the
        // shop unchanged.
        val shopInformation = data?.extras?.getParcelable<ShopInformationV5>("KEY_SHOP_INFORMATION")

        if (resultCode == Activity.RESULT_OK && shopInformation != null) {
            getViewModel().changeShop(shopInformation)
        }
    }

    private fun onChangeShopResult(resultCode: Int, data: Intent?) {
        // Handles request code 1. Unlike code 2, it passes the picked shop to onShopSelected
        // rather than applying it with changeShop.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("KEY_SHOP_INFORMATION")) {
                val shopInformation = data.getParcelableExtra<ShopInformationV5>(
                    "KEY_SHOP_INFORMATION")
                if (shopInformation != null) {
                    getViewModel().onShopSelected(shopInformation)
                }
            }
        }
    }

    override fun snackBarBaseView(): View = toolbar_list_plus

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The four animations cover enter, exit, pop-enter and pop-exit, in that order.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right_then_outright, R.anim.slide_out_left)
        fragmentTransaction.s(R.id.fragment_container, fragment)
        fragmentTransaction.j()
    }

    private fun observeViewModel() {
        viewModel.productOperation().observe(this) {
            when (it.state) {
                OperationState.WORKING -> {
                    list_plus_progress.visibility = View.VISIBLE
                }
                OperationState.FAILED -> {
                    list_plus_progress.visibility = View.GONE
                    TSnackBarHelper.show(list_plus_progress, "spróbuj ponownie za chwilę")
                }
                else -> {
                    refreshSummary()
                    list_plus_progress.visibility = View.GONE
                    updateShopInfo()
                }
            }
        }

        getViewModel().shopChangeRequest().observe(this, CallbackObserver { (changeAddress: Boolean, shopInformation) ->
            if (changeAddress) {
                startActivityForResult(ListPlusChangeShopActivity.createIntent(context, shopInformation), 2)
            } else {
                getViewModel().changeShop(shopInformation)
            }
        })

        getViewModel().selectedShop().observe(this) {
            updateShopInfo()
        }

        // Fade out the shop button while the app bar collapses
        appBar_list_plus.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percentOfExpand = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            h2.a.a.f(percentOfExpand.toString())


            // The value rises from 0 when fully expanded to 1 when fully collapsed. For example,
            // an offset of -60 with a scroll range of 200 gives 0.3, so the button is drawn at
            // alpha 0.7 and scaleY 0.7.
            bt_shop_location.alpha = 1 - percentOfExpand
            bt_shop_location.scaleY = (1 - percentOfExpand)
            // Below 0.2 the button is re-enabled only under the same rule as updateShopInfo: the
            // list's editable flag, taken as true when unknown, or no shop chosen yet. If that
            // rule fails, the button keeps its previous state. At the 0.3 from the example it is
            // disabled.
            if (percentOfExpand < 0.2f) {
                val shouldClickable = viewModel.listInformation().value?.status?.isListEditable ?: true
                    || viewModel.selectedShop().value == null
                if (shouldClickable) {
                    bt_shop_location.isClickable = true
                    bt_shop_location.isEnabled = true
                }
            } else {
                bt_shop_location.isClickable = false
                bt_shop_location.isEnabled = false
            }
        })

        // A second route to the same spinner, separate from the productOperation states above.
        getViewModel().progressLiveData.observe(this) { isVisible ->
            if (isVisible)
                list_plus_progress.show()
            else
                list_plus_progress.hide()
        }
    }

    private fun showCheckoutButtons() {
        summaryContainer.visibility = View.VISIBLE
        // The onClick alias d sets the listeners each time the summary is shown.
        checkout_button.d {
            listFragment.checkout()
        }

        recalculate_button.d {
            listFragment.recalculate()
        }
    }
    private fun showDiscountDialogIfNeeded() {
        if (!preferencesHelper.wasListPlusHintShown()) {
            LongClickHintDialog().show(supportFragmentManager, "DIALOG")
        }
    }

    override fun setPriceText(string: String, availability: PriceState?) {
        lbl_price.text = string
    }
    private fun observeDashboardRedirect() {
        getViewModel().dashboardRedirect().observe(this) {
            // Comparing with true means a null value does not redirect. CLEAR_TOP closes
            // activities above an existing dashboard in the task.
            if (it == true) {
                startActivity(DashboardIntentFactory.createIntent(activity!!).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
    }

    private fun updateShopInfo() {
        val shopInformation = getViewModel().selectedShop().value
        val list = viewModel.listInformation().value
        // Changing shop is allowed while the list is editable, when its status is unknown, or when
        // no shop is chosen yet.
        val allowChange = (list?.status?.isListEditable ?: true) || shopInformation == null

        if (shopInformation != null) {
            // Missing address parts become empty text, so a shop with no street gives ", "
            // followed by the city.
            lbl_shopName.text =
                "${shopInformation.address?.street ?: ""}, ${shopInformation.address?.city ?: ""}"
        } else {
            lbl_shopName.text = getString(R.string.not_chosen)
        }
        bt_shop_location.isEnabled = allowChange

        bt_shop_location.isClickable = allowChange
        img_arrow.visibility = if (allowChange) View.VISIBLE else View.INVISIBLE

        // When change is allowed, a tap opens the shop picker with request code 1; otherwise the
        // listener is removed as well as the button disabled.
        if (allowChange) {
            bt_shop_location.d {
                startActivityForResult(ListPlusSelectShopActivity.createIntent(context), 1)
            }
        } else {
            bt_shop_location.setOnClickListener(null)
        }
    }

    override fun activityCrated() {
        // Observers are registered first so that later live-data updates redraw the screen;
        // updateShopInfo then draws whatever values are already present.
        observeViewModel()
        updateShopInfo()
        setSupportActionBar(toolbar_list_plus)
        observeDashboardRedirect()
        title = ""
        setSelectedNavigationItemId(R.id.menuList)
        btnGoScanProducts.setOnClickListener {
            startActivity(ScannerActivity.createIntent(context, 0).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        showDiscountDialogIfNeeded()
    }

    override fun expandAppBar() {
        appBar_list_plus.setExpanded(true)
    }

    override fun setDiscountState(applied: Boolean, discount: String?, noCancelledViews: Boolean) {
        base_discount.hide()
        checkout_button.show()
        // The checkout button doubles as the cancel-discount button while a discount is applied.
        if (applied) {
            checkout_button.text = getString(R.string.summary_cancel_discount)
        } else {
            checkout_button.text = getString(R.string.summary_button_checkout)
        }
    }

    override fun setCheckoutMode(enabled: Boolean) {
        // Exactly one of the recalculate and checkout buttons is visible at a time.
        if (enabled) {
            recalculate_button.visibility = View.GONE
            checkout_button.visibility = View.VISIBLE
        } else {
            recalculate_button.visibility = View.VISIBLE
            checkout_button.visibility = View.GONE
        }
    }

    override fun updateCheckoutButtonText() {
        // The synthetic view lookup can return null when the layout isn't available; in that case
        // nothing is updated.
        if (checkout_button != null) {
            checkout_button.text = getString(R.string.summary_button_checkout)
        }
    }
}
