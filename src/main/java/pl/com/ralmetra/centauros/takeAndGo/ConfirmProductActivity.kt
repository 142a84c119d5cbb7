/*
 * Shows a product confirmation screen. It reads the product info, an optional summary response and
 * the shop number from the launching intent, then installs ConfirmProductFragment built from them
 * as the activity's content. The extra keys are private to the companion, so callers build the
 * intent with createIntent, and activityCrated reads the same keys back.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint
import kotlin.TypeCastException

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.takeAndGo.fragments.ConfirmProductFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoProductInfo
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoScannerViewModel

@AndroidEntryPoint
class ConfirmProductActivity : RalmetraBaseActivityV6<TakeAndGoScannerViewModel>() {
    private var productInfo: TakeAndGoProductInfo? = null
    private var summaryResponse: TakeAndGoSummaryResponse? = null
    /**
     * Stays 0 until activityCrated reads the extra.
     */
    private var shopNumber: Int = 0

    override val layoutId: Int = R.layout.activity_confirm_product
    override val viewModelClass: Class<TakeAndGoScannerViewModel> = TakeAndGoScannerViewModel::class.java

    /**
     * Bundle.getInt returns 0 for a missing key, so the TypeCastException is thrown only when the
     * intent carries no extras bundle at all.
     */
    override fun activityCrated() {
        summaryResponse =
            intent.getSerializableExtra(EXTRA_SUMMARY_RESPONSE) as TakeAndGoSummaryResponse?
        productInfo = intent?.extras?.getSerializable(EXTRA_PRODUCT_INFO) as TakeAndGoProductInfo?
        shopNumber = intent?.extras?.getInt(EXTRA_SHOP_NUMBER)
            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.Int")
        // Without product info no fragment is installed. summaryResponse may be null and is passed
        // on unchanged.
        productInfo?.let {
            val fragment = ConfirmProductFragment.newInstance(it, summaryResponse, shopNumber)

            // The fragment factory's result is null-checked, and a null fragment leaves the
            // container empty.
            fragment?.let {
                changeFragment(newInstance = fragment, addToBackStack = false, tag = "")
            }
        }
    }


    companion object {
        /**
         * Stores the three values under the keys activityCrated reads. The productId parameter
         * holds the whole TakeAndGoProductInfo, not just an id.
         */
        fun createIntent(
            context: Context,
            productId: TakeAndGoProductInfo,
            response: TakeAndGoSummaryResponse?,
            shopNumber: Int
        ): Intent {
            val intent = Intent(context, ConfirmProductActivity::class.java)
            intent.putExtra(
                EXTRA_PRODUCT_INFO,
                productId
            )
            intent.putExtra(
                EXTRA_SUMMARY_RESPONSE,
                response
            )
            intent.putExtra(EXTRA_SHOP_NUMBER, shopNumber)
            return intent
        }

        private val EXTRA_PRODUCT_INFO: String = "product_scanner_id"
        private val EXTRA_SUMMARY_RESPONSE: String = "take_and_go_information"
        private val EXTRA_SHOP_NUMBER: String = "shop_number"
    }
}
