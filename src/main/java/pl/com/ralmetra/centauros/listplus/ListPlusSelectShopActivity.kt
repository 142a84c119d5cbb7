/*
 * Works as a pass-through screen with layout id 0 that opens the shop list as soon as it is
 * created and handles only that result. A returned shop is passed to the stocks view model's
 * selected-shop holder, and the pending product adding is completed. A successful result is
 * forwarded to the caller with the same data. Every result, including a cancel, ends this screen.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

@AndroidEntryPoint
class ListPlusSelectShopActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    companion object {
        /**
         * The code used to match the shop list's answer in onActivityResult.
         */
        private const val REQUEST_CODE = 12

        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusSelectShopActivity::class.java)
        }
    }

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    override val layoutId: Int get() = 0

    override val viewModelClass: Class<BaseViewModel> get() = BaseViewModel::class.java


    override fun activityCrated() {
        // Launched at once on creation with the DEFAULT delivery status and the shop-select prompt
        // text.
        startActivityForResult(
            ShopsActivity.createIntent(this, DeliveryStatus.DEFAULT, getString(R.string.list_plus_shop_select_text)),
            REQUEST_CODE
        )
    }


    // Stores the picked shop and completes the pending product adding; always closes this screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The shop arrives as a parcelable under KEY_SHOP_INFORMATION. Null data or a missing
            // extra skips the shop handling and completion, but the OK result is still set.
            val shopInformationV5 = data?.getParcelableExtra<ShopInformationV5>("KEY_SHOP_INFORMATION")
            if (shopInformationV5 != null) {
                stocksViewModel.getSelectedShop().x(shopInformationV5);
                productAddingActionManager.complete()
            }
            // Passes the received intent back to the caller unchanged.
            setResult(RESULT_OK, data)
        }
        finish()
    }
}
