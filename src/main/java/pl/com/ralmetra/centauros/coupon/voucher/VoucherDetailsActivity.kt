/*
 * Shows one voucher's details, started by an intent carrying either a coupon id or a serialized
 * VoucherDetails, plus two optional gradient colour strings. In activityCrated, observers are
 * attached to the view model's LiveData before loading starts. Each voucher data update decides
 * which of the error, activation and content layouts is visible, and feeds buildItems, which turns
 * the stored data into adapter items. Action states either rebuild the list as opened or show a
 * snackbar. The adapter calls back through the Listener overrides at the end to open the
 * regulations link, product availability or a product screen.
 */
package pl.com.ralmetra.centauros.coupon.voucher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import voucherviewmodel.VoucherDetailsViewModel

import viewcoroutines.onClick

import pl.com.ralmetra.centauros.basic.utils.Logger

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.voucher.model.VoucherUseCaseData
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.productAvailability.ProductAvailabilityActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity

import pl.com.ralmetra.centauros.databinding.ActivityVoucherDetailsBinding

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.ViewCoupon

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter
import voucheradapter.VoucherDetailsAdapter.ImportantInfoItem
import voucheradapter.VoucherDetailsAdapter.ProductsItem
import voucheradapter.VoucherDetailsAdapter.RegulationItem
import voucheradapter.VoucherDetailsAdapter.VoucherInfoItem
import voucheradapter.VoucherDetailsAdapter.VoucherTypeItem

/**
 * Acts as the adapter's Listener, so taps on regulation and product items in the list come back to
 * the overrides at the end of the class.
 */
class VoucherDetailsActivity : Hilt_VoucherDetailsActivity<VoucherDetailsViewModel>(), VoucherDetailsAdapter.Listener {

    companion object {

        /**
         * With this intent voucherDetails stays null, so loading uses the id and
         * resolveVoucherOpened treats the voucher as opened when no explicit value is given.
         */
        fun createIntentWithCouponId(
            context: Context,
            couponId: Int,
            gradientFirst: String?,
            gradientSecond: String?
        ): Intent = Intent(context, VoucherDetailsActivity::class.java).apply {
            // These keys must match the ones read by the lazy properties below. A mismatched key
            // silently yields 0 or null.
            putExtra("COUPON_ID", couponId)
            putExtra("GRADIENT_FIRST_COLOR", gradientFirst)
            putExtra("GRADIENT_SECOND_COLOR", gradientSecond)
        }

        /**
         * The passed VoucherDetails supplies the couponId for loading, and its voucherId and
         * voucherState drive opening, refreshing and the newsletter call.
         */
        fun createIntentWithVoucher(
            context: Context,
            voucher: VoucherDetails,
            gradientFirst: String?,
            gradientSecond: String?
        ): Intent = Intent(context, VoucherDetailsActivity::class.java).apply {
            // This value is read back with getSerializableExtra, so it must travel as Serializable
            // for the cast there to succeed.
            putExtra("VOUCHER", voucher)
            putExtra("GRADIENT_FIRST_COLOR", gradientFirst)
            putExtra("GRADIENT_SECOND_COLOR", gradientSecond)
        }
    }

    override val layoutId: Int = 0
    override val analyticsName: String = "Voucher details view"
    override val viewModelClass = VoucherDetailsViewModel::class.java

    @Inject
    lateinit var regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase

    lateinit var binding: ActivityVoucherDetailsBinding

    /**
     * Newsletter consent taken from the latest voucher data, where null counts as false.
     * showActivationState copies it into the switch.
     */
    private var isNewsletterAccepted: Boolean = false
    /**
     * Ensures ViewCoupon is logged once per activity instance, however often voucher data is
     * re-emitted. A recreated activity starts at false again.
     */
    private var isAnalyticsSent = false

    /**
     * The same instance is reattached by every initProcess call, so retries keep one adapter.
     */
    private val adapter by lazy {
        VoucherDetailsAdapter(this)
    }

    /**
     * Null when the activity was started by coupon id. The lazy read fixes the value for this
     * instance.
     */
    val voucherDetails: VoucherDetails? by lazy {
        intent.getSerializableExtra("VOUCHER") as VoucherDetails?
    }

    /**
     * Defaults to 0 when the extra is absent. It is only used for loading when voucherDetails is
     * null.
     */
    val couponId: Int by lazy {
        intent.getIntExtra("COUPON_ID", 0)
    }
    /**
     * Either colour may be null. Both are passed unchanged to VoucherInfoItem.
     */
    val gradientFirstColor: String? by lazy {
        intent.getStringExtra("GRADIENT_FIRST_COLOR")
    }
    val gradientSecondColor: String? by lazy {
        intent.getStringExtra("GRADIENT_SECOND_COLOR")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned and set as content before super.onCreate, so code reached from
        // the base class's onCreate can already read the lateinit binding.
        binding = ActivityVoucherDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        observeViewModel()
        initProcess()
    }

    // Shows the error layout with a retry button.
    private fun showVoucherDetails() {
        with(binding) {
            voucherErrorLayout.show()
            emptyVoucherLayout.hide()
            container.hide()
            bottomModule.hide()
            scanCardButton.hide()

            viewModel.clearVoucherState()

            // Setting the listener replaces any earlier one, so repeated errors do not stack
            // handlers. A retry reruns all of initProcess, not just the load.
            retryButton.setOnClickListener {
                onRetryClick(view = it)
            }
        }
    }

    private fun onRetryClick(view: View) {
        initProcess()
    }

    private fun showActivationState() {
        with(binding) {
            emptyVoucherLayout.show()
            voucherErrorLayout.hide()
            container.hide()
            bottomModule.hide()
            scanCardButton.hide()

            viewModel.clearVoucherState()

            // Detaching the listener before setting isChecked keeps this programmatic change from
            // reaching onNewsletterChanged. The listener is attached again right after.
            newsletterSwitch.setOnCheckedChangeListener(null)
            newsletterSwitch.isChecked = isNewsletterAccepted
            newsletterSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onNewsletterCheckedChanged(buttonView = buttonView, isChecked = isChecked)
            }
        }
    }

    private fun onNewsletterCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Passes the switch's current state together with the intent voucher, which is null when
        // the activity was started by coupon id.
        viewModel.onNewsletterChanged(isAccepted = buttonView.isChecked, voucherDetails = voucherDetails)
    }

    private fun initProcess() {
        binding.recyclerView.adapter = adapter
        binding.scanCardButton.onClick {
            val bottomDialog = CardDetailsBottomDialog()
            bottomDialog.show(supportFragmentManager, "CardDetailsBottomDialog")
        }
        // The passed voucher's couponId takes precedence. Otherwise couponId is used, which is 0
        // when no extra was given.
        if (voucherDetails != null) {
            viewModel.loadVoucher(voucherDetails!!.couponId)
        } else viewModel.loadVoucher(couponId)
    }

    // Without an explicit value, the voucher counts as opened when none was passed or its state is Opened.
    private fun resolveVoucherOpened(opened: Boolean?): Boolean {
        // For example, opened = false returns false. Null with a passed voucher in state
        // ActiveToOpen returns false, and null with no voucher returns true. A voucher whose state
        // is null is compared as None, so it also gives false.
        return opened ?: (voucherDetails == null ||
            (voucherDetails?.voucherState ?: VoucherDetails.VoucherState.None) == VoucherDetails.VoucherState.Opened)
    }

    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so callbacks arrive only while it
        // is active and stop when it is destroyed.
        viewModel.getProgressLiveData().observe(this) {
            onProgressChanged(isVisible = it)
        }
        viewModel.getVoucherData().observe(this) {
            onVoucherDataChanged(voucherData = it)
        }
        viewModel.getVoucherNumber().observe(this) {
            onVoucherNumberChanged(voucherNumber = it)
        }
        viewModel.getActionState().observe(this) {
            onVoucherStateChanged(actionState = it)
        }
    }

    private fun onProgressChanged(isVisible: Boolean) {
        binding.couponMainProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onVoucherDataChanged(voucherData: VoucherUseCaseData?) {
        // A null value is treated as a failed load and shows the error layout.
        if (voucherData == null) {
            showVoucherDetails()
        } else {
            isNewsletterAccepted = voucherData.isNewsletterAccepted ?: false
            voucherData.couponDetails?.let {
                voucherDetails?.let { safeVoucherDetails ->
                    safeVoucherDetails.run {
                        // Only a passed voucher in state ActiveToOpen asks the view model to open
                        // it. Nothing in this block runs when the activity was started by coupon
                        // id.
                        when (voucherState) {
                            VoucherDetails.VoucherState.ActiveToOpen -> {
                                viewModel.openVoucher(voucherId)
                            }

                            else -> {}
                        }
                    }
                    // The regulation URL is inserted as an HTML anchor into the consent text. The
                    // third argument is true only for a non-zero consentId, and a missing
                    // regulation counts as 0.
                    lifecycleScope.d {
                        val regulaminUrl = regulationsLinkDownloadUseCase.getRegulationUrl("76defcfc-533f-4fb5-b89d-e001206fd1e9")
                        val link = "Zapoznałam/-em się z <a href=\"$regulaminUrl\">regulaminem</a> akcji \"Szybka akcja!\"."
                        binding.bottomModule.showVoucher(
                            voucherDetails = safeVoucherDetails,
                            link,
                            (voucherData.voucherRegulation?.consentId ?: 0) != 0
                        ) {
                            // Refreshes by the passed voucher's voucherId, falling back to an
                            // empty string.
                            viewModel.refreshVoucher(voucherDetails?.voucherId ?: "")
                        }
                    }
                    binding.bottomModule.show()
                }
                // Content is shown only for a non-zero coupon id with at least one product.
                // Otherwise the error layout replaces it, which also hides the bottom module shown
                // just above.
                if (it.id != 0 && !it.products.isNullOrEmpty()) {
                    binding.emptyVoucherLayout.hide()
                    binding.voucherErrorLayout.hide()
                    binding.container.show()
                    // opened = null lets resolveVoucherOpened decide from the passed voucher.
                    buildItems(opened = null)
                } else {
                    showVoucherDetails()
                }

                if (!isAnalyticsSent) {
                    isAnalyticsSent = true
                    firebaseAnalytics.logEvent(ViewCoupon(it.id, it.cmpName, null))
                }
            } ?: showVoucherDetails()
        }
    }

    private fun onVoucherNumberChanged(voucherNumber: Int?) {
        // Example: 5 sets the number on the bottom module, null changes nothing, and only exactly
        // 0 switches to the activation layout.
        if (voucherNumber == null || voucherNumber != 0) {
            voucherNumber?.let { binding.bottomModule.setVoucherNumber(it) }
        } else {
            showActivationState()
        }
    }

    private fun onVoucherStateChanged(actionState: VoucherDetailsViewModel.VoucherActionState?) {
        when (actionState) {
            // After activation the bottom module gives way to the scan button. The list is rebuilt
            // as opened, whatever the passed voucher's state.
            VoucherDetailsViewModel.VoucherActionState.Activated -> {
                binding.bottomModule.hide()
                binding.scanCardButton.show()
                viewModel.clearVoucherState()
                buildItems(opened = true)
            }

            is VoucherDetailsViewModel.VoucherActionState.Error -> {
                // An empty error message falls back to a fixed text.
                TSnackBarHelper.show(
                    view = binding.root,
                    message = actionState.message.ifEmpty {
                        "Spróbuj ponownie później."
                    }
                )
            }

            else -> Unit
        }
    }

    /**
     * Reads the view model's current voucher data rather than an argument, so nothing happens if
     * that value or its couponDetails is null. A non-null opened overrides the derived state.
     */
    private fun buildItems(opened: Boolean?) {
        val items = ArrayList<BaseHolder>()
        val isOpened = resolveVoucherOpened(opened)

        viewModel.getVoucherData().value?.let { voucher ->
            voucher.couponDetails?.let { promotion ->
                binding.scanCardButton.visibility = if (isOpened) View.VISIBLE else View.GONE
                // Opened layout: type, info, products when present, and always a regulation item.
                if (isOpened) {
                    items.add(
                        VoucherTypeItem(
                            voucherDetails?.voucherType
                        )
                    )
                    items.add(
                        VoucherInfoItem(
                            promotion,
                            voucherDetails,
                            gradientFirstColor,
                            gradientSecondColor
                        )
                    )
                    // Checks firstOrNull() != null, so a list whose first element is null gets no
                    // products item even if later elements exist.
                    if (promotion.products?.firstOrNull() != null) {
                        items.add(
                            ProductsItem(
                                promotion,
                                isOpened || voucherDetails?.voucherState == VoucherDetails.VoucherState.Opened
                            )
                        )
                    }
                    items.add(RegulationItem())
                } else {
                    // Closed layout: info, then important info ("" when absent), then products
                    // with false, then a regulation item only for a non-zero consentId.
                    items.add(
                        VoucherInfoItem(
                            promotion,
                            voucherDetails,
                            gradientFirstColor,
                            gradientSecondColor
                        )
                    )
                    items.add(ImportantInfoItem(promotion.importantInfo ?: ""))
                    if (promotion.products?.firstOrNull() != null) {
                        items.add(ProductsItem(promotion, false))
                    }
                    viewModel.getVoucherData().value?.let { voucher ->
                        if ((voucher.voucherRegulation?.consentId ?: 0) != 0) {
                            items.add(RegulationItem())
                        }
                    }
                }
                // submitList replaces the whole list, so each rebuild must add every item that
                // should be shown.
                adapter.submitList(items)
            }
        }
    }

    override fun onRegulationClick() {
        lifecycleScope.d {
            // Any exception, from fetching the URL or from starting the viewer when no app handles
            // it, is logged and reported with a long toast instead of propagating.
            try {
                val regulaminUrl = regulationsLinkDownloadUseCase.getRegulationUrl("76defcfc-533f-4fb5-b89d-e001206fd1e9")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(regulaminUrl))
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } catch (ex: Exception) {
                Logger.logException(ex)
                Toast.makeText(
                    activity,
                    R.string.notification_errorInterferenceOfErrorsOrServiceNotAvailable,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Adapter callbacks forward the product id unchanged to the availability screen and the
     * product screen.
     */
    override fun openProductAvailability(productId: Int) {
        startActivity(ProductAvailabilityActivity.createIntent(this, productId))
    }

    override fun onClickProduct(productId: Int) {
        ProductActivity.start(this, productId)
    }
}
