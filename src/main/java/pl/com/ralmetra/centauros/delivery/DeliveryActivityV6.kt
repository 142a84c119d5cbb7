/*
 * Hosts a DeliveryListFragment under a toolbar and routes shop selection through a second screen.
 * On creation it sets up the toolbar, shows the list and presets a canceled result. The list calls
 * openShopSelection through ShopSelectionCallback, which starts ShopsActivity with request code 1,
 * and onActivityResult hands the returned shop back to the same fragment instance.
 */
package pl.com.ralmetra.centauros.delivery

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import callbacks.ShopSelectionCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_delivery_v6.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDao
import pl.com.ralmetra.centauros.delivery.fragments.DeliveryListFragment
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewModel.DeliveryViewModel

/**
 * Shows the delivery list and lets the user pick a shop for the delivery.
 */
@AndroidEntryPoint
class DeliveryActivityV6 : BaseActivityV6<DeliveryViewModel>(), ShopSelectionCallback {

    @Inject
    lateinit var orderDao: OrderDao

    @Inject
    lateinit var deliveryDao: DeliveryDao

    @Inject
    lateinit var productDao: ProductDao
    /**
     * Assigned in showDeliveryList; onActivityResult relies on it to deliver the chosen shop, so
     * it must be set before a result arrives.
     */
    lateinit var fragment: DeliveryListFragment

    override val layoutId get() = R.layout.activity_delivery_v6

    override val viewModelClass get() = DeliveryViewModel::class.java

    override val analyticsName get() = "Sposób dostawy"

    private fun showDeliveryList() {
        fragment = DeliveryListFragment()
        changeFragment(fragment, "DeliveryListFragment", false, "Zakupy/Sposob_dostawy")
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.B("Dostawa")
            it.t(true)
            it.y(true)
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        if (visible) toolbar.visibility = View.VISIBLE
        else toolbar.visibility = View.GONE
    }

    override fun activityCrated() {
        setupToolbar()
        showDeliveryList()
        // Preset so the caller sees RESULT_CANCELED unless a later step sets another result.
        setResult(RESULT_CANCELED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one used in openShopSelection; other codes are only passed to
        // super.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A missing extra or missing data leaves shop null, in which case the fragment is
                // not updated.
                val shop: ShopInformationV5? = data?.getParcelableExtra("KEY_SHOP_INFORMATION")
                supportFragmentManager.f1()
                shop?.let {
                    fragment.setShopInformation(it)
                }
            }
        }
    }

    override fun snackBarBaseView(): View {
        // Uses the first child of the content frame, the root of this activity's layout, as the
        // snackbar anchor.
        return (this.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    override fun openShopSelection() {
        startActivityForResult(
            ShopsActivity.createIntent(
                context,
                DeliveryStatus.ENABLED
            ),
            1
        );
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DeliveryActivityV6::class.java)
        }
    }
}
