/*
 * Runs the take-and-go payment step. Launcher.createIntent packs the list summary and the shop
 * information into extras. activityCrated stores both in TakeAndGoPaymentsViewModel, sends one
 * tracking event, sets up the toolbar and adds PaymentFragment. A back press does not run the
 * default behaviour; it returns result code 5678 to the caller and closes the screen.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.data.SnowPlowEvent
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.takeAndGo.fragments.PaymentFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoListProduct
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoPaymentsViewModel

@AndroidEntryPoint
class TakeAndGoPaymentsActivity : RalmetraBaseActivityV6<TakeAndGoPaymentsViewModel>() {
    override val viewModelClass: Class<TakeAndGoPaymentsViewModel>
        get() = TakeAndGoPaymentsViewModel::class.java

    override val layoutId: Int
        get() = R.layout.activity_take_and_go_payments

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_take_and_go_payment))
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.icon_close_csn)
        }
    }

    override fun activityCrated() {
        // The summary is written straight into the view model's summary() holder before
        // PaymentFragment is added below; a missing extra leaves the holder untouched.
        val takeAndGoListInformation = intent.extras?.get("takeAndGoListInformation") as TakeAndGoSummaryResponse?
        takeAndGoListInformation?.also { getViewModel().summary().value = it }

        // The "shopNumber" key holds the whole ShopInformationV5 object, matching what
        // createIntent puts under it; the two keys must change together.
        val shopInformation = intent.extras?.get("shopNumber") as ShopInformationV5?
        shopInformation?.also { getViewModel().setShopInformation(it) }

        // The event is sent even without extras. Items fall back to an empty list and the shop
        // number to 0, so a missing summary tracks as zero items in shop 0.
        getSnowPlowHelper().track(
            SnowPlowEvent(
                1,
                takeAndGoListInformation?.items?.toList() ?: emptyList<TakeAndGoListProduct>(),
                0,
                shopInformation?.shopNumber ?: 0
            )
        )

        setupToolbar()
        // The fragment is added under the tag "TakeAndGoPaymentFragment", unlike the empty tags
        // used on the other take-and-go screens.
        this@TakeAndGoPaymentsActivity.changeFragment(PaymentFragment(), false, "TakeAndGoPaymentFragment")
    }

    /**
     * super.onBackPressed is never called, so the caller always receives result code 5678 from a
     * back press, never the default cancelled result.
     */
    override fun onBackPressed() {
        getActivity()?.setResult(5678)
        getActivity()?.finish()
    }


    companion object Launcher {
        /**
         * The summary parameter is non-null, while shopInformation may be null and is then skipped
         * in activityCrated.
         */
        fun createIntent(context: Context, takeAndGoListInformation: TakeAndGoSummaryResponse, shopInformation: ShopInformationV5?): Intent {
            return Intent(context, TakeAndGoPaymentsActivity::class.java).apply {
                putExtra("takeAndGoListInformation", takeAndGoListInformation)
                putExtra("shopNumber", shopInformation)
            }
        }
    }
}
