/*
 * Opens the Take and Go payment screen. prepareIntent packs a cart summary and an optional shop
 * into the intent extras, and activityCrated reads them back into TakeAndGoPaymentViewModel. It
 * then shows TakeAndGoPaymentFragment under a toolbar with a back arrow. The view is inflated
 * through a view binding in onCreate, not from a layout id. Pressing back ends the screen with
 * result code 5678.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoPaymentBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.takeAndGo.basic.model.CartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoPaymentFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoPaymentViewModel

@AndroidEntryPoint
class TakeAndGoPaymentsActivity :
    Hilt_TakeAndGoPaymentsActivity<TakeAndGoPaymentViewModel>() {

    override val viewModelClass: Class<TakeAndGoPaymentViewModel>
        get() = TakeAndGoPaymentViewModel::class.java

    override val analyticsName: String by lazy { getString(R.string.title_screen_take_and_go_payments) }

    /**
     * Zero because the content view comes from the binding set up in onCreate.
     */
    override val layoutId: Int = 0

    lateinit var binding: ActivityTakeAndGoPaymentBinding

    /**
     * The binding is assigned and set as content before super.onCreate, so it already exists when
     * the base class setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTakeAndGoPaymentBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // A missing extra leaves takeAndGoInformation untouched; an extra of another type under
        // this key throws ClassCastException at the cast.
        intent.extras?.get(INFORMATION)?.let { info ->
            (info as CartItemsSummaryResponse).let{
                viewModel.takeAndGoInformation.value = it
            }
        }
        // A null shopInformationV5 given to prepareIntent reads back as null here, so
        // the shop is not set and the view model keeps its prior shop value.
        intent.extras?.get(SHOP_INFORMATION)?.let { shopInformation ->
            (shopInformation as ShopInformationV5).let {
                viewModel.shopInformation = it
            }
        }
        setupToolbar()
        changeFragment(TakeAndGoPaymentFragment(), false, "TakeAndGoPaymentFragment")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarTakeAndGoPayment)
        supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    override fun onBackPressed() {
        // Only the result code is set here; no result data intent is attached.
        activity?.setResult(FINISH_RESULT_CODE)
        activity?.finish()
    }

    companion object {
        private const val INFORMATION = "takeAndGoListInformation"
        private const val SHOP_INFORMATION = "shopNumber"
        private const val FINISH_RESULT_CODE = 5678

        /**
         * The cart summary is required, while the shop may be null; both travel as intent extras
         * under the keys above.
         */
        fun prepareIntent(context: Context, takeAndGoListInformation: CartItemsSummaryResponse, shopInformationV5: ShopInformationV5?): Intent {
            val intent = Intent(context, TakeAndGoPaymentsActivity::class.java)
            intent.putExtra(INFORMATION, takeAndGoListInformation)
            intent.putExtra(SHOP_INFORMATION, shopInformationV5)
            return intent
        }
    }
}
