/*
 * Shows the details of one coupon's voucher. The coupon id, optional gradient colors and a
 * static-active flag come from the launching intent; VoucherViewModel loads the details, which are
 * rendered as holders in VoucherDetailsAdapter above a bottom activation module. Four LiveData
 * streams drive the screen: loading progress, voucher data, a refreshed voucher number and the
 * activation result. Adapter callbacks come back through the listener overrides to open the
 * regulation link, a product or shop availability. The list builders read the latest voucher data
 * straight from the view model, so they submit nothing until that data has arrived.
 */
package pl.com.ralmetra.centauros.voucher

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import dagger.hilt.android.AndroidEntryPoint

import org.jetbrains.anko.sdk27.coroutines.onClick

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityVoucherDetailsBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherDescriptionHolder
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherHolder
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherRegulationAcceptedHolder
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherWelcomeHeaderHolder
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherWhatsOnHolder
import pl.com.ralmetra.centauros.voucher.model.VoucherUseCaseData
import pl.com.ralmetra.centauros.voucher.viewModel.VoucherViewModel

import timber.log.Timber

@AndroidEntryPoint
class VoucherDetailsActivity :
    Hilt_VoucherDetailsActivity<VoucherViewModel, ActivityVoucherDetailsBinding>(),
    VoucherDetailsAdapter.VoucherDetailsActionListener {

    companion object {
        const val INITIAL_VOUCHER_NO_CRM = 527
        const val COUPON_ID = "COUPON_ID"
        const val GRADIENT_FIRST_COLOR = "GRADIENT_FIRST_COLOR"
        const val GRADIENT_SECOND_COLOR = "GRADIENT_SECOND_COLOR"
        const val IS_ACTIVE_STATIC = "IS_ACTIVE_STATIC"

        /**
         * Null gradient colors are stored as null string extras and read back as null.
         * isActiveStatic set to true skips the counter and the bottom module and forces the active
         * list layout.
         */
        fun newIntent(
            context: Context,
            couponId: Int,
            gradientFirstColor: String? = null,
            gradientSecondColor: String? = null,
            isActiveStatic: Boolean = false
        ): Intent {
            return Intent(context, VoucherDetailsActivity::class.java).apply {
                putExtra(COUPON_ID, couponId)
                putExtra(GRADIENT_FIRST_COLOR, gradientFirstColor)
                putExtra(GRADIENT_SECOND_COLOR, gradientSecondColor)
                putExtra(IS_ACTIVE_STATIC, isActiveStatic)
            }
        }
    }

    /**
     * Guards sendEvent so the view-coupon analytics event is logged once per activity instance,
     * even when voucher data is emitted again, for example after a retry from the error button.
     */
    private var isCouponViewEventSend = false
    /**
     * Cached from each voucher data emission so the newsletter switch on the not-available screen
     * starts in the stored state.
     */
    private var newsletterAccepted = false
    override val analyticsName: String by lazy { "Voucher details view $couponId" }
    override val viewModelClass = VoucherViewModel::class.java
    private val detailsAdapter: VoucherDetailsAdapter by lazy { VoucherDetailsAdapter(this) }
    /**
     * A missing extra gives 0, which showList treats as an error.
     */
    private val couponId: Int by lazy { intent.getIntExtra(COUPON_ID, 0) }
    private val gradientFirstColor: String? by lazy { intent.getStringExtra(GRADIENT_FIRST_COLOR) }
    private val gradientSecondColor: String? by lazy { intent.getStringExtra(GRADIENT_SECOND_COLOR) }
    private val isActiveStatic: Boolean by lazy { intent.getBooleanExtra(IS_ACTIVE_STATIC, false) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityVoucherDetailsBinding.inflate(inflater, container, false)

    /**
     * Observers are registered before initProcess requests the details, so the first results
     * already have handlers.
     */
    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        observeViewModel()
        initProcess()
    }

    private fun observeViewModel() {
        viewModel.progressLiveData.observe(this) { isLoading ->
            binding.couponMainProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Both the wrapper and its voucherDetails must be non-null, otherwise the error screen is
        // shown; static-active vouchers skip the counter and the bottom module.
        viewModel.voucherDataLiveData.observe(this) { voucherUseCaseData ->
            newsletterAccepted = voucherUseCaseData?.isNewsletterAccepted ?: false
            val voucherDetails = voucherUseCaseData?.voucherDetails
            if (voucherUseCaseData != null && voucherDetails != null) {
                if (!isActiveStatic) {
                    startRefreshingCounter(voucherDetails)
                    prepareBottomModule(voucherDetails, voucherUseCaseData)
                }
                showList(voucherDetails)
                sendEvent(voucherDetails)
            } else {
                showVoucherError()
            }
        }

        viewModel.voucherNumberLiveData.observe(this) { voucherNumber ->
            if (voucherNumber != null && voucherNumber == 0) {
                showVoucherIsNotAvailable()
            } else {
                binding.bottomModule.setVoucherNumber(voucherNumber!!)
            }
        }

        viewModel.viewStateLiveData.observe(this) { viewState ->
            when (viewState) {
                // After activation the bottom module gives way to the scan card button, refreshing
                // stops and the list is rebuilt in its active layout.
                VoucherViewModel.ViewState.Activated -> {
                    binding.bottomModule.hide()
                    binding.scanCardButton.show()
                    viewModel.cancelRefreshVoucherNumber()
                    prepareList(true)
                }
                is VoucherViewModel.ViewState.Error -> {
                    TSnackBarHelper.showNegative(
                        binding.root,
                        getString(R.string.voucher_activate_fail_message)
                    )
                }
            }
        }
    }

    /**
     * Only an ActiveToOpen voucher starts the periodic number refresh, keyed by its voucherId.
     */
    private fun startRefreshingCounter(voucherDetails: VoucherDetails) {
        if (voucherDetails.voucherState == VoucherDetails.VoucherState.ActiveToOpen) {
            viewModel.startRefreshVoucherNumber(voucherDetails.voucherId)
        }
    }

    private fun prepareBottomModule(
        voucherDetails: VoucherDetails,
        voucherUseCaseData: VoucherUseCaseData
    ) {
        // Festival vouchers get their own regulation text; either text is formatted with
        // agreementUrl, or an empty string when that is null.
        val regulationId = when {
            voucherDetails.festival -> R.string.festival_occasion_regulation
            else -> R.string.voucher_fast_action_regulation
        }
        binding.bottomModule.apply {
            // The flag is true only when a regulation exists with a non-zero consentId; the
            // trailing lambda activates the voucher by its voucherId.
            setView(
                voucherDetails,
                getString(regulationId, voucherDetails.agreementUrl ?: ""),
                voucherUseCaseData.voucherRegulation != null
                    && voucherUseCaseData.voucherRegulation!!.consentId != 0
            ) {
                viewModel.activateVoucher(voucherDetails.voucherId)
            }
            show()
        }

    }

    private fun showList(voucherDetails: VoucherDetails) {
        // A zero coupon id (missing extra) or a coupon whose product list is null or empty counts
        // as an error.
        if (couponId == 0 || voucherDetails.coupon?.products.isNullOrEmpty()) {
            showVoucherError()
        } else {
            binding.emptyVoucherLayout.hide()
            binding.voucherErrorLayout.hide()
            binding.container.show()
            // The active layout is used when the voucher is Opened or the screen was started as
            // static-active.
            prepareList(voucherDetails.voucherState == VoucherDetails.VoucherState.Opened || isActiveStatic)
        }
    }

    private fun sendEvent(voucherDetails: VoucherDetails) {
        if (!isCouponViewEventSend) {
            isCouponViewEventSend = true
            // The label is "kupon-<cmpName>-<headline>"; a null coupon or field shows up as the
            // text "null" through the string template.
            firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewCoupon(
                    couponId,
                    "kupon-${voucherDetails.coupon?.cmpName}-${voucherDetails.coupon?.headline}",
                    null
                )
            )
        }
    }

    private fun showVoucherIsNotAvailable() {
        hideUiElementsAndStopRefreshingCounter()
        binding.voucherErrorLayout.hide()
        binding.emptyVoucherLayout.show()
        // The listener is removed before isChecked is set so this programmatic change does not
        // call registerNewsletter; it is attached again afterwards.
        binding.switch2.setOnCheckedChangeListener(null)
        binding.switch2.isChecked = newsletterAccepted
        binding.switch2.setOnCheckedChangeListener { button, _ ->
            viewModel.registerNewsletter(button.isChecked)
        }
    }

    private fun showVoucherError() {
        hideUiElementsAndStopRefreshingCounter()
        binding.voucherErrorLayout.show()
        binding.emptyVoucherLayout.hide()
        // Retry reruns initProcess, which reassigns the adapter and the scan button handler and
        // requests the details again.
        binding.errorButton.setOnClickListener {
            initProcess()
        }
    }

    private fun hideUiElementsAndStopRefreshingCounter() {
        viewModel.cancelRefreshVoucherNumber()
        binding.container.hide()
        binding.bottomModule.hide()
        binding.scanCardButton.hide()
    }

    /**
     * Example: active gives welcome header, voucher, what's-on and regulation; inactive gives
     * voucher, description, what's-on and, if allowed, regulation. With no voucher data loaded,
     * nothing is submitted and the adapter keeps its previous list.
     */
    private fun prepareList(isActive: Boolean) {
        val newList = mutableListOf<BaseHolder?>()
        val voucherDetails = viewModel.voucherDataLiveData.value?.voucherDetails
        binding.scanCardButton.visibility = if (isActive) View.VISIBLE else View.GONE

        if (voucherDetails != null) {
            newList.apply {
                addAll(
                    listOf(
                        prepareWelcomeHolder(voucherDetails, isActive),
                        VoucherHolder(
                            couponDetails = voucherDetails.coupon,
                            logoUrl = voucherDetails.logoUrl,
                            gradientFirstColor = gradientFirstColor,
                            gradientSecondColor = gradientSecondColor
                        ),
                        prepareDescriptionHolder(voucherDetails, isActive),
                        prepareWhatsOnHolder(voucherDetails, isActive),
                        prepareRegulationHolder(voucherDetails, isActive)
                    )
                )
            }
            // filterNotNull drops the holders that the builders left out for the current state.
            detailsAdapter.submitList(newList.filterNotNull())
        }
    }

    private fun prepareWelcomeHolder(
        voucherDetails: VoucherDetails,
        isActive: Boolean
    ): VoucherWelcomeHeaderHolder? {
        // The welcome header appears only in the active layout.
        return if (!isActive) {
            null
        } else {
            return VoucherWelcomeHeaderHolder(
                voucherType = voucherDetails.voucherType
            )
        }
    }

    private fun prepareDescriptionHolder(
        voucherDetails: VoucherDetails,
        isActive: Boolean,
    ): VoucherDescriptionHolder? {
        // The description appears only while inactive; a missing importantInfo becomes an empty
        // string.
        return if (isActive) {
            null
        } else {
            VoucherDescriptionHolder(voucherDetails.coupon?.importantInfo ?: "")
        }
    }

    // Hidden for an inactive, non-static voucher that is a festival one or has no accepted regulation consent
    private fun prepareRegulationHolder(
        voucherDetails: VoucherDetails,
        isActive: Boolean
    ): VoucherRegulationAcceptedHolder? {
        val voucherUseCaseData = viewModel.voucherDataLiveData.value
        val regulation = voucherUseCaseData?.voucherRegulation
        // Active or static-active vouchers always get the holder, because either flag alone makes
        // the condition false.
        return if (!isActive
            && (voucherDetails.festival
                    || voucherUseCaseData == null
                    || regulation == null
                    || regulation.consentId == 0)
            && !isActiveStatic
        ) {
            null
        } else {
            VoucherRegulationAcceptedHolder()
        }
    }

    private fun prepareWhatsOnHolder(
        voucherDetails: VoucherDetails,
        isActive: Boolean
    ): VoucherWhatsOnHolder? {
        val coupon = voucherDetails.coupon
        // The section needs a coupon whose first product entry is non-null; isActive is passed on
        // so the holder can render for the voucher's current state.
        return if (coupon != null && coupon.products?.firstOrNull() != null) {
            VoucherWhatsOnHolder(
                couponDetails = voucherDetails.coupon,
                isVoucherActive = isActive
            )
        } else {
            null
        }
    }

    private fun initProcess() {
        // Scan card opens CardDetailsBottomDialog in the support fragment manager, tagged with the
        // dialog's toString().
        binding.recyclerView.adapter = detailsAdapter
        binding.scanCardButton.onClick {
            CardDetailsBottomDialog()
                .show(
                    supportFragmentManager,
                    CardDetailsBottomDialog.toString()
                )
        }
        // The request is made even when couponId is 0; showList then rejects the result.
        viewModel.getVoucherDetails(couponId)
    }

    override fun onClickRegulation() {
        try {
            // A missing agreementUrl becomes an empty link; any exception from starting the view
            // intent is logged and reported with a long toast.
            val link = viewModel.voucherDataLiveData.value?.voucherDetails?.agreementUrl
                ?: ""
            startActivity(ActionView(link).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } catch (ex: Exception) {
            Timber.w(ex)
            Toast.makeText(activity, R.string.no_application_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens the shop list for the product chosen in the adapter.
     */
    override fun checkProductAvailability(product: Product) {
        startActivity(
            ShopsActivity.prepareIntent(
                this,
                product = product
            )
        )
    }

    override fun onClickProduct(productId: Int) {
        // Opens the product screen for the id passed back from the adapter.
        ProductActivity.start(this, productId)
    }
}
