/*
 * Hosts the profile payment screens in one activity and swaps fragments in response to codes
 * posted to the view model's openView. Setup runs in order: toolbar, then observers, then the
 * payments list. Each observed code picks a fragment and, for some codes, a toolbar title with a
 * back arrow. A back press restores the default title and posts -1 before the normal back
 * handling. A web payment result with request code 501 and a success status tells the view model
 * that a card was added.
 */
package pl.com.ralmetra.centauros.profilePayments.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityPaymentsBinding
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentCardListActivity
import pl.com.ralmetra.centauros.profilePayments.fragment.AddGiftCardFragment
import pl.com.ralmetra.centauros.profilePayments.fragment.AddPaymentCardFragment
import pl.com.ralmetra.centauros.profilePayments.fragment.DeletePaymentCardFragment
import pl.com.ralmetra.centauros.profilePayments.fragment.MoreInfoGiftCardFragment
import pl.com.ralmetra.centauros.profilePayments.fragment.PaymentsFragment
import pl.com.ralmetra.centauros.profilePayments.viewModel.PaymentsViewModel

@AndroidEntryPoint
class PaymentsActivity:
    Hilt_PaymentsActivity<PaymentsViewModel, ActivityPaymentsBinding>() {

    /**
     * Lazy because getString needs the activity's resources, which are not ready while fields are
     * initialised.
     */
    override val analyticsName: String by lazy {
        getString(R.string.title_activity_payment_list_profile)
    }

    override val viewModelClass: Class<PaymentsViewModel> =
        PaymentsViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityPaymentsBinding = ActivityPaymentsBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setUpToolbar()
        initObserve()
        changeFragment(PaymentsFragment(),false,"")
    }

    private fun initObserve() {
        // The progress dialog stays up while the posted value is non-empty and is hidden once it
        // is empty.
        viewModel.progress.observe(this) {
            if (it.isNotEmpty())
                showProgressDialog()
            else
                hideProgressDialog()
        }
        // Codes without a branch change nothing, including the -1 posted on back press. The delete
        // branches keep the current toolbar title.
        viewModel.openView.observe(this) {
            when (it) {
                ADD_PAYMENT_CARD ->{
                    changeToolbar(R.string.add_payment_card_list_profile)
                    changeFragment(AddPaymentCardFragment(), true, "")
                }
                DELETE_PAYMENT_CARD -> {
                    changeFragment(DeletePaymentCardFragment(), true, "")
                }
                ADD_GIFT_CARD ->{
                    changeToolbar(R.string.add_gift_card_title)
                    changeFragment(AddGiftCardFragment(),true,"")
                }
                DELETE_GIFT_CARD ->{
                    changeFragment(DeletePaymentCardFragment(),true,"")
                }
                MORE_INFO_GIFT_CARD ->{
                    changeToolbar(R.string.profile_title_gift_card_more_info)
                    changeFragment(MoreInfoGiftCardFragment(),true,"")
                }
                DELETE_GIFT_CARD_FROM_MORE_INFO ->{
                    changeFragment(DeletePaymentCardFragment(),false,"")
                }
            }
        }
    }

    fun changeToolbar(title : Int){
        binding.toolbar.title = getText(title)
        binding.toolbar.navigationIcon = getDrawable(R.drawable.redesign23_arrow_left)
    }

    /**
     * Only the title is reset here; the navigation icon set by changeToolbar stays.
     */
    fun setDefaultToolbar(){
        binding.toolbar.title = getText(R.string.title_activity_payment_list_profile)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * LiveData replays its last value to a newly attached observer. Posting -1 means such an
     * observer, for example after the activity is recreated, gets a no-op code instead of
     * reopening the last sub-screen. postValue is delivered later on the main thread, after
     * super.onBackPressed has run.
     */
    override fun onBackPressed() {
        setDefaultToolbar()
        viewModel.openView.postValue(-1)
        super.onBackPressed()
    }
    /**
     * Results with any other request code, a missing intent, a missing PaymentDetails extra or a
     * non-success status leave the view model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            501 -> {
                val paymentDetails = data?.getParcelableExtra<PaymentDetails>(
                    "INTENT_WEB_PAYMENT_EXTRA"
                )
                if (paymentDetails?.webPaymentStatus == WebPaymentStatus.SUCCESS) {
                    viewModel.setSuccessAddCard()
                }
            }
        }
    }

    /**
     * View codes that are posted to openView and matched in initObserve.
     */
    companion object {
        const val ADD_PAYMENT_CARD = 2001
        const val DELETE_PAYMENT_CARD = 2003
        const val ADD_GIFT_CARD = 2002
        const val DELETE_GIFT_CARD = 2004
        const val MORE_INFO_GIFT_CARD = 2005
        const val DELETE_GIFT_CARD_FROM_MORE_INFO = 2006

        /**
         * Opens this activity only when the profilePayments build flag is set; otherwise it
         * returns the intent for the card list screen.
         */
        fun prepareIntent(context: Context) =
            if (BuildConfig.profilePayments) {
                Intent(context, PaymentsActivity::class.java)
            } else {
                PaymentCardListActivity.prepareIntent(context)
            }
    }
}
