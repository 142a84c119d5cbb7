/*
 * Runs a three-step gift card checkout: delivery, payment method and summary, driven by
 * stepLiveData on GiftCardViewModel. activityCrated copies the cards, card image and total price
 * from the intent into the view model and then wires the observers. Each step value swaps the
 * matching fragment into frame_layout and relabels the action button, whose click calls
 * onNextClick. Back moves the step down until step 1 and then leaves. When responseLiveData
 * delivers an order response, the activity opens the pending-payment screen with the bank and
 * payment data held by the view model.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.GiftCardCheckoutBinding
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils as PriceFormatter
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.activity.BaseActivity
import pl.com.ralmetra.centauros.giftcard.checkout.fragment.GiftCardDeliveryFragment
import pl.com.ralmetra.centauros.giftcard.checkout.fragment.GiftCardPaymentMethodFragment
import pl.com.ralmetra.centauros.giftcard.checkout.fragment.GiftCardSummaryFragment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardResponse
import pl.com.ralmetra.centauros.giftcard.model.GiftCards
import pl.com.ralmetra.centauros.giftcard.payment.activity.GiftCardPaymentPendingActivity
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class GiftCardCheckoutActivity: BaseActivity<GiftCardViewModel>() {

    companion object {
        /**
         * The keys must match those read in activityCrated, and totalPrice may be null.
         */
        fun newIntent(context: Context, cards: GiftCards?, imageCard: String, totalPrice: Double?) =
            Intent(context, GiftCardCheckoutActivity::class.java).apply {
                putExtra("gift_cards", cards)
                putExtra("image_cards", imageCard)
                putExtra("total_price", totalPrice)
            }
    }

    lateinit var binding: GiftCardCheckoutBinding

    override val analyticsName: String by lazy { getString(R.string.gift_card_checkout_screen_name) }

    // The layout comes from view binding inflated in onCreate
    override val layoutId: Int get() = 0

    override val viewModelClass: Class<GiftCardViewModel> get() = GiftCardViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit, so it has to be assigned before activityCrated or any observer
        // reads it.
        binding = GiftCardCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {

        (intent?.extras?.getSerializable("gift_cards") as? GiftCards)?.let {
            // A missing or mistyped extra leaves the view model's current giftCards as they are.
            viewModel.giftCards = it
        }

        (intent?.extras?.getSerializable("image_cards") as? String)?.let {
            viewModel.imageCard = it
        }

        // getDouble returns 0.0 when the key is absent or holds null, so the value is null only
        // when the intent has no extras.
        viewModel.totalPrice = intent?.extras?.getDouble("total_price")

        binding.checkoutTop.setTextCheckoutFirst(getString(R.string.gift_card_title_delivery_method))

        // LiveData hands its current value to a new observer, so the step the view model already
        // holds is drawn at once.
        observeStepChanges()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.actionText.setOnClickListener { viewModel.onNextClick() }

        observeViewModel()

        // The total is formatted once here and is not observed afterwards.
        binding.totalPriceText.text = PriceFormatter.format(viewModel.totalPrice)
    }

    override fun onBackPressed() {
        // A null step counts as 0 and exits. For example, step 3 becomes 2, which the step
        // observer turns into the payment method fragment.
        val step = viewModel.stepLiveData.value ?: 0
        if (step > 1) {
            viewModel.stepLiveData.value = step - 1
        } else {
            super.onBackPressed()
        }
    }

    private fun startPendingPayment(response: GiftCardResponse?) {

        // The progress dialog is hidden even when the response is null.
        hideProgressDialog()

        response?.let {
            // Navigation needs both a response and a selected bank. The operator argument is the
            // price calculator's result for the bank and selectedCount, or bank.operatorId when
            // that result is null.
            viewModel.paymentLiveData.value?.let { bank ->
                startActivity(
                    GiftCardPaymentPendingActivity.createIntent(
                        this,
                        it.orderId,
                        viewModel.totalPrice,
                        bank.id,
                        viewModel.priceCalculator.calculate(bank, viewModel.selectedCount) ?: bank.operatorId,
                        viewModel.cardHelperLiveData.value,
                        viewModel.blikCode,
                        orderToken = it.orderToken,
                        bearerToken = viewModel.blikTokenLiveData.value,
                        isRegisterBlikToken = viewModel.isRegisterBlikToken
                    )
                )
            }
        }
    }

    private fun observeStepChanges() {
        viewModel.stepLiveData.observe(this) {
            // getStepIndex's result picks the animation in replaceStepFragment: 1 slides forward,
            // -1 slides back, and any other value uses none.
            val stepIndex = binding.checkoutTop.getStepIndex(it)

            // The app bar is re-expanded on every step change.
            binding.appBar.setExpanded(true, true)

            // Step values outside 1 to 3 change nothing on screen.
            when (it) {
                1 -> {
                    replaceStepFragment(
                        getString(R.string.umd_payment_next_button),
                        GiftCardDeliveryFragment(),
                        stepIndex
                    )
                    binding.containerPrice.show()
                }

                2 -> {
                    replaceStepFragment(
                        getString(R.string.umd_payment_next_button),
                        GiftCardPaymentMethodFragment(),
                        stepIndex
                    )
                    binding.containerPrice.show()
                }

                // Only the final summary step relabels the button as pay.
                3 -> {
                    replaceStepFragment(
                        getString(R.string.umd_action_pay),
                        GiftCardSummaryFragment(),
                        stepIndex
                    )
                    binding.containerPrice.show()
                }
            }
        }
    }

    private fun replaceStepFragment(action: String, fragment: Fragment, stepIndex: Int) {
        val transaction = supportFragmentManager.beginTransaction().apply {
            // The animations must be set before replace so that they apply to that operation.
            when (stepIndex) {
                1 -> setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                -1 -> setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
            }
            replace(R.id.frame_layout, fragment)
        }
        // commit schedules the transaction, while the button label below changes right away.
        transaction.commit()
        binding.actionText.text = action
    }

    private fun observeViewModel() {
        with (viewModel) {
            operationLiveData.observe(this@GiftCardCheckoutActivity) {
                // Only failed operations reach the user, as a snackbar with the operation's
                // message.
                if (it.state == OperationState.FAILED) {
                    TSnackBarHelper.show(binding.root, it.message)
                }
            }

            responseLiveData.observe(this@GiftCardCheckoutActivity) {
                // Every non-null response starts the pending-payment flow.
                it?.let {
                    startPendingPayment(it)
                }
            }

            progressLiveData.observe(this@GiftCardCheckoutActivity) {
                // A null progress value matches neither branch and leaves the dialog as it is.
                when (it) {
                    true -> showProgressDialog()
                    false -> hideProgressDialog()
                }
            }

            expandedLiveData.observe(this@GiftCardCheckoutActivity) {
                // This lets the view model expand or collapse the app bar on its own.
                binding.appBar.setExpanded(it)
            }
        }
    }
}
