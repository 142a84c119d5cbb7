/*
 * Lets the user switch the payment method of an existing gift-card order. The shared view model
 * publishes the payment groups, the current selection and a change result. The fragment renders
 * the groups it receives, marks the selected one, and on Choose sends a ChangePaymentMethod built
 * from that selection. Choosing the bank group first opens a bank list activity, and the request
 * goes out only after its result returns in onActivityResult. A successful change finishes the
 * host activity with RESULT_OK, while Cancel finishes it without setting a result.
 */
package pl.com.ralmetra.centauros.giftcard.history.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentGiftCardChangePaymentBinding
import pl.com.ralmetra.centauros.paymentFinish.GooglePay
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.checkout.activity.GiftCardBankListActivity
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso as loadImage
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardChangePaymentViewModel

@AndroidEntryPoint class GiftCardChangePaymentFragment
  : Hilt_GiftCardChangePaymentFragment() {

    // Obtained on first access from the host activity's ViewModelProvider, so the fragment must be
    // attached by then, and anything else asking that activity's provider for this class gets the
    // same instance.
    private val viewModel: GiftCardChangePaymentViewModel by lazy(ViewModelSupplier(this))

    // Read lazily from arguments; if arguments are missing, casting null to Int throws, so the
    // fragment has to be created through newInstance.
    val orderId: Int by lazy { arguments?.getInt(ARG_ORDER_ID) as Int }
    // Same requirement as orderId: missing arguments make the cast throw on first read.
    val orderToken: String by lazy { arguments?.getString(ARG_ORDER_TOKEN) as String }
    // Null when no one-click token was passed, which keeps the BLIK one-click row hidden.
    val blikToken: BlikToken? by lazy { arguments?.getSerializable(ARG_BLIK_ONE_CLICK) as BlikToken? }

    // Filled from the bank list result and read by buildChangePaymentMethod only while the bank
    // group is selected.
    private var selectedBank: GiftCardBank? = null
    // Operator id returned with the bank choice; Bundle.getInt yields 0 when the key is absent.
    private var operatorId: Int? = null

    private var _binding: FragmentGiftCardChangePaymentBinding? = null
    // Valid only between onCreateView and onDestroyView; any access outside that window throws.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentGiftCardChangePaymentBinding.inflate(inflater,
            container,
            false)
        return binding.root
    }

    // Starts with all content hidden until the view model reports payment groups, then wires the
    // observers and both buttons.
    override fun initUi() {
        setContentVisible(false)
        observeViewModel()
        setupCancelButton()
        setupChooseButton()
    }

    private fun setupCancelButton() {
        binding.btnCancel.setOnClickListener { activity?.finish() }
    }

    private fun setupChooseButton() {
        val selected = viewModel.selectedPaymentLive
            .value?.id
        binding.btnChoose.setOnClickListener {
            onChooseClicked()
        }
    }

    // With nothing selected the id is null, which falls through to the direct change request with
    // a null group id.
    private fun onChooseClicked() {
        val selected = viewModel.selectedPaymentLive
            .value?.id
        // The bank group needs a concrete bank, so the request waits until the bank list returns.
        if (selected == GiftCardPaymentGroup.BANK.paymentGroupId) {
            openBankList()
        } else {
            viewModel.changePaymentMethod(orderId,
                orderToken,
                buildChangePaymentMethod())
        }
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        // Acts on the bank list request whenever data came back, storing the chosen bank and
        // operator before sending the change.
        if (requestCode == REQUEST_CODE_BANK_LIST && data != null) {
            selectedBank = data.extras?.get("selected_bank") as GiftCardBank?
            operatorId = data.extras?.getInt("operator_id")
            operatorId = data.extras?.getInt("operator_id")
            viewModel.changePaymentMethod(orderId,
                orderToken,
                buildChangePaymentMethod())
        }
    }

    // The bank and BLIK_CARD_P24 groups both render into this single row, so when both are in the
    // list, the later one's name, logo and click target replace the earlier one's.
    private fun bindP24Payment(payment: GiftCardPayment) = with(binding) {
        paymentMethodP24Name.text = payment.name
        paymentMethodP24Group.setOnClickListener { viewModel.selectPayment(payment) }
        paymentMethodP24Group.show()
        paymentMethodP24Logo.loadImage(ImageUtils.fixUrl(payment.imgPath))

    }

    private fun bindBlikPayment(payment: GiftCardPayment) = with(binding) {
        paymentMethodBlikName.text = payment.name
        paymentMethodBlikGroup.show()
        paymentMethodBlikLogo.loadImage(ImageUtils.fixUrl(payment.imgPath))
        paymentMethodBlikGroup.setOnClickListener { viewModel.selectPayment(payment) }
    }

    private fun bindBlikOneClickPayment(
        payment: GiftCardPayment,
    ) {
        // Without a stored one-click token, this group stays hidden even when the list contains
        // it.
        if (blikToken == null) return

        with(binding) {
            paymentMethodBlikOneClickName.text = payment.name
            paymentMethodBlikOneClickGroup.show()
            paymentMethodBlikOneClickLogo.loadImage(ImageUtils.fixUrl(payment.imgPath))
            paymentMethodBlikOneClickGroup.setOnClickListener { viewModel.selectPayment(payment) }
        }
    }

    private fun bindCardPayment(payment: GiftCardPayment) = with(binding) {
        paymentMethodCardGroup.show()
        paymentMethodCardName.text = payment.name
        paymentMethodCardLogo.loadImage(ImageUtils.fixUrl(payment.imgPath))
        paymentMethodCardGroup.setOnClickListener { viewModel.selectPayment(payment) }
    }

    private fun bindGooglePayPayment(payment: GiftCardPayment) {
        // On HMS devices Google Pay is hidden outright; otherwise the row stays hidden until an
        // asynchronous readiness check confirms the device can pay.
        if (viewModel.availabilityHelper.getProvider() != ProvidersAvailabilityHelper.Provider.HMS) {
            // The build's Sandbox flag selects the test or the production wallet environment.
            val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(if (TestModeConfig.Sandbox) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
            val paymentClient = Wallet.getPaymentsClient(requireActivity(), walletOptions)
            val isReadyRequest = IsReadyToPayRequest.fromJson(GooglePay.isReadyToPayRequest().toString())
            paymentClient.isReadyToPay(isReadyRequest)
                ?.addOnCompleteListener { completedTask ->
                    onGooglePayReady(payment, completedTask)
                }
        } else {
            binding.paymentMethodGooglePayGroup.hide()
        }
    }

    private fun onGooglePayReady(payment: GiftCardPayment,
                                 completedTask: Task<Boolean>) {
        // The row appears only for a successful task whose result is true; getResult rethrows
        // ApiException for failed tasks, but isSuccessful is checked first.
        if (completedTask.isSuccessful && completedTask.getResult(ApiException::class.java) == true) {
            // The callback can arrive after onDestroyView, when binding throws on the cleared
            // _binding; the catch absorbs that and any other error raised while showing the row.
            try {
                with(binding) {
                    paymentMethodGooglePayName.text = payment.name
                    paymentMethodGooglePayGroup.show()
                    paymentMethodGooglePayLogo.loadImage(ImageUtils.fixUrl(payment.imgPath))
                    paymentMethodGooglePayGroup.setOnClickListener { viewModel.selectPayment(payment) }
                }
            } catch (e: Exception) {
                // Failures while showing Google Pay are ignored
            }
        }
    }

    private fun observeViewModel() {
        viewModel.resultsLive
            .observe(
                viewLifecycleOwner,
                FunctionObserver {
                    when (it) {
                        is GiftCardChangePaymentViewModel.PaymentGroupsResult.Error -> {
                            // Error hides the loader but leaves the rows as they were.
                            showErrorMessage(it.message)
                        }
                        // Loading hides every row, so stale groups are not shown beside the
                        // loader.
                        GiftCardChangePaymentViewModel.PaymentGroupsResult.Loading -> {
                            setContentVisible(false)
                            binding.loader.show()
                        }
                        is GiftCardChangePaymentViewModel.PaymentGroupsResult.Success -> {
                            showPaymentMethods(it.giftCardPayments)
                        }
                        else -> Unit
                    }

                }
            )
        viewModel.selectedPaymentLive
            .observe(viewLifecycleOwner,
                FunctionObserver {
                    // Each selection change moves the selected icon to the matching row.
                    setSelectedGroup(it.id)
                }
            )
        viewModel.changeSuccessLive.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // A false value is ignored; only true closes the screen.
                if (it) {
                    finishWithOk()
                }

            }
        )
    }

    // Clears every row's marker first, so one row carries the selected icon, or none when the id
    // matches no case.
    private fun setSelectedGroup(groupId: Int) {
        resetGroupDrawables()
        with(binding) {
            when (groupId) {
                GiftCardPaymentGroup.CARD.paymentGroupId -> {
                    paymentMethodCardName.setStartDrawable(R.drawable.ic_list_selected)
                }
                GiftCardPaymentGroup.PERSONAL.paymentGroupId -> {
                    paymentMethodPersonalName.setStartDrawable(R.drawable.ic_list_selected)
                }
                GiftCardPaymentGroup.BLIK.paymentGroupId -> {
                    paymentMethodBlikName.setStartDrawable(R.drawable.ic_list_selected)
                }
                GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId -> {
                    paymentMethodBlikOneClickName.setStartDrawable(R.drawable.ic_list_selected)
                }
                GiftCardPaymentGroup.G_PAY.paymentGroupId -> {
                    paymentMethodGooglePayName.setStartDrawable(R.drawable.ic_list_selected)
                }
                // Bank and BLIK_CARD_P24 share the P24 row, as in showPaymentMethods, so either id
                // marks it.
                GiftCardPaymentGroup.BANK.paymentGroupId,
                GiftCardPaymentGroup.BLIK_CARD_P24.paymentGroupId,
                -> {
                    paymentMethodP24Name.setStartDrawable(R.drawable.ic_list_selected)
                }
            }
        }
    }

    private fun resetGroupDrawables() {
        with(binding) {
            paymentMethodCardName.setStartDrawable(R.drawable.ic_list_unselected)
            paymentMethodPersonalName.setStartDrawable(R.drawable.ic_list_unselected)
            paymentMethodBlikName.setStartDrawable(R.drawable.ic_list_unselected)
            paymentMethodBlikOneClickName.setStartDrawable(R.drawable.ic_list_unselected)
            paymentMethodGooglePayName.setStartDrawable(R.drawable.ic_list_unselected)
            paymentMethodP24Name.setStartDrawable(R.drawable.ic_list_unselected)
        }
    }

    // Entries with id 0 are dropped before the list is passed on; a null banks value sends an
    // empty list.
    private fun openBankList() {
        val banks = arrayListOf<GiftCardBank>()
        viewModel.banksLive
            .value
            ?.forEach {
                if (it.id != 0) {
                    banks.add(it)
                }
            }
        // Context has no startActivityForResult, so inside apply the call resolves to the
        // fragment's own method, and the result comes back to this fragment's onActivityResult
        // under REQUEST_CODE_BANK_LIST.
        requireContext().apply {
            startActivityForResult(
                GiftCardBankListActivity.newIntent(
                    this,
                    banks
                ), REQUEST_CODE_BANK_LIST)
        }
    }

    // A null message only hides the loader, with no snackbar.
    private fun showErrorMessage(message: String?) {
        binding.loader.hide()
        if (message != null) {
            TSnackBarHelper.show(requireView(),
                message)
        }
    }

    // Covers the header, both buttons and all six payment rows.
    private fun setContentVisible(isVisible: Boolean) {
        binding.txtHeader.isVisible = isVisible
        binding.btnCancel.isVisible = isVisible
        binding.btnChoose.isVisible = isVisible
        binding.paymentMethodCardGroup.isVisible = isVisible
        binding.paymentMethodBlikGroup.isVisible = isVisible
        binding.paymentMethodBlikOneClickGroup.isVisible = isVisible
        binding.paymentMethodP24Group.isVisible = isVisible
        binding.paymentMethodGooglePayGroup.isVisible = isVisible
        binding.paymentMethodPersonalGroup.isVisible = isVisible
    }

    // Hides all rows, then shows only those whose id maps to a handled group; unrecognised ids are
    // skipped. Example: a list with CARD and G_PAY ids shows the card row at once, and the Google
    // Pay row only after the readiness check succeeds.
    private fun showPaymentMethods(paymentMethods: List<GiftCardPayment>?) {
        binding.loader.hide()
        setContentVisible(false)
        paymentMethods?.forEach {
            when (GiftCardPaymentGroup.getByPaymentGroupId(it.id)) {
                GiftCardPaymentGroup.CARD -> bindCardPayment(it)
                GiftCardPaymentGroup.BLIK -> bindBlikPayment(it)
                GiftCardPaymentGroup.BLIK_ONE_CLICK -> bindBlikOneClickPayment(it)
                GiftCardPaymentGroup.G_PAY -> bindGooglePayPayment(it)
                GiftCardPaymentGroup.BANK,
                GiftCardPaymentGroup.BLIK_CARD_P24,
                -> bindP24Payment(it)
                else -> Unit
            }
        }
        // Header and buttons appear even when the list is null or empty.
        binding.txtHeader.show()
        binding.btnCancel.show()
        binding.btnChoose.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view; anything running later must not touch binding.
        _binding = null
    }

    // groupId and operatorId come from the current selection, except that the bank group takes
    // operatorId and paymentBankId from the bank list result instead.
    private fun buildChangePaymentMethod(): ChangePaymentMethod {
        return ChangePaymentMethod().apply {
            groupId = viewModel.selectedPaymentLive
                .value?.id

            if (viewModel.selectedPaymentLive
                    .value?.id == GiftCardPaymentGroup.BANK.paymentGroupId
            ) {
                paymentBankId = selectedBank?.id.toString()
                // The qualifier is needed because inside apply the bare name refers to
                // ChangePaymentMethod's own operatorId.
                operatorId = this@GiftCardChangePaymentFragment.operatorId
            } else {
                operatorId = viewModel.selectedPaymentLive
                    .value?.operatorId
            }
        }
    }

    // Sets RESULT_OK with an empty intent before finishing, so the caller can tell a completed
    // change from Cancel.
    private fun finishWithOk() {
        activity?.setResult(Activity.RESULT_OK,
            Intent())
        activity?.finish()
    }

    companion object {

        private const val ARG_ORDER_ID = "orderId"
        private const val ARG_ORDER_TOKEN = "orderToken"
        private const val ARG_BLIK_ONE_CLICK = "blik_token"

        /**
         * Tags the bank list launch so that onActivityResult can pick out its result.
         */
        private const val REQUEST_CODE_BANK_LIST = 643

        /**
         * Packs the order id, token and optional one-click token under the keys that the lazy
         * properties read back.
         */
        fun newInstance(
            orderId: Int,
            orderToken: String,
            blikOneClick: BlikToken?,
        ): GiftCardChangePaymentFragment = GiftCardChangePaymentFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt(ARG_ORDER_ID,
                        orderId)
                    putString(ARG_ORDER_TOKEN,
                        orderToken)
                    putSerializable(ARG_BLIK_ONE_CLICK,
                        blikOneClick)
                }
            }
    }
}
