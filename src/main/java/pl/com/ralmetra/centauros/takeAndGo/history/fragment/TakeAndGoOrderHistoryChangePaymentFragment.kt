/*
 * Lets the user switch the payment method of an existing order and then hands off to the
 * payment-in-progress screen. Once initUi runs, content is hidden and observers on the
 * activity-scoped view model render the available methods as rows. Tapping a row selects it in the
 * view model, and the selected-payment LiveData moves the checkmark. Choose either opens the BLIK
 * code or card selection screen for a result, or requests the change directly. onActivityResult
 * stores what came back and also requests the change. A true value on the loading LiveData
 * launches the working screen for the selected group and finishes the activity with RESULT_OK.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.takeAndGo.history.viewmodel.TakeAndGoOrderHistoryChangePaymentViewModel as TakeAndGoPaymentViewModel
import pl.com.ralmetra.centauros.takeAndGo.history.viewmodel.TakeAndGoOrderHistoryChangePaymentViewModel.ChangePaymentState as State
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.history.activity.TakeAndGoOrderHistoryBlikCodeActivity
import pl.com.ralmetra.centauros.takeAndGo.history.activity.TakeAndGoOrderHistoryCardSelectionActivity
import pl.com.ralmetra.centauros.takeAndGo.history.activity.TakeAndGoOrderHistoryPaymentWorkingActivity
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import pl.com.ralmetra.centauros.databinding.TakeAndGoOrderHistoryChangePaymentBinding
import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig
import pl.com.ralmetra.centauros.basic.utils.ImageUrls as UrlUtils
import pl.com.ralmetra.centauros.paymentFinish.GooglePay as GooglePayRequests
import pl.com.ralmetra.centauros.basic.extensions.loadImageGlide
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class TakeAndGoOrderHistoryChangePaymentFragment : Hilt_TakeAndGoOrderHistoryChangePaymentFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: TakeAndGoOrderHistoryChangePaymentBinding get() = _binding!!

    /**
     * Resolved on first use through ViewModelLoader, so it is the instance scoped to the host
     * activity; the first access needs the fragment attached.
     */
    private val viewModel: TakeAndGoPaymentViewModel by lazy { ViewModelLoader(this).invoke() }
    /**
     * Read from the arguments written by newInstance; the cast fails if the fragment was created
     * without them.
     */
    val orderId by lazy { arguments?.getInt("orderId") as Int }
    /**
     * Used only when launching the working screen for Google Pay.
     */
    val finalPrice by lazy { arguments?.getDouble("final_price") as Double }

    companion object {
        /**
         * The keys written here must match the ones the lazy orderId and finalPrice read back.
         */
        fun newInstance(orderId: Int, finalPrice: Double): TakeAndGoOrderHistoryChangePaymentFragment {
            val fragment = TakeAndGoOrderHistoryChangePaymentFragment()
            val args = Bundle()
            args.putInt("orderId", orderId)
            args.putDouble("final_price", finalPrice)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Backing field for binding, cleared in onDestroyView so the fragment does not keep the view
     * tree after it is destroyed.
     */
    private var _binding: TakeAndGoOrderHistoryChangePaymentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = TakeAndGoOrderHistoryChangePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Content is hidden before the observers are registered, so nothing shows until a state or
     * payment list arrives.
     */
    override fun initUi() {
        setContentVisible(false)
        observeViewModel()
        setupCancelButton()
        setupChooseButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled child screen changes nothing and sends no request.
        if (resultCode != Activity.RESULT_OK) return

        // Request codes 9 and 11 pair with the startActivityForResult calls in
        // handleItemSelection; any other OK result skips both branches but still sends the change
        // request below.
        when (requestCode) {
            9 -> {
                viewModel.blikCode = data?.extras?.getString("blik_code") as String
            }
            11 -> {
                // If the extra is missing, the card helper keeps its previous value, and the
                // request is still sent.
                val cardToken = data?.extras?.getSerializable("card_token") as CardToken?
                cardToken?.let {
                    // Copies the token's value, encryption flag and masked number, and keeps the
                    // token itself; the loading observer later passes this holder to the working
                    // screen.
                    val cardInfo = CardHelperHolder().apply {
                        cardTokenValue = it.value
                        isCardCrypted = it.crypted
                        cardName = it.cardNumberMasked
                        this.cardToken = it
                    }
                    viewModel.setCardHelper(cardInfo)
                }
            }
        }
        // Runs for every OK result, using whatever item is currently selected.
        viewModel.changePaymentMethod(orderId, buildChangePaymentMethod())
    }

    private fun buildChangePaymentMethod(): ChangePaymentMethod {
        return ChangePaymentMethod().apply {
            // With no item selected, both groupId and operatorId are null.
            groupId = viewModel.getSelectedPaymentLiveData().value?.id
            operatorId = viewModel.getSelectedPaymentLiveData().value?.operatorId
        }
    }

    private fun setupCancelButton() {
        binding.btnCancel.setOnClickListener {
            // Finishes without setting a result, unlike finishWithResultOk.
            activity?.finish()
        }
    }

    private fun setupChooseButton() {
        binding.btnChoose.setOnClickListener {
            // Does nothing until an item has been selected.
            viewModel.getSelectedPaymentLiveData().value?.let { handleItemSelection(it) }
        }
    }

    /**
     * BLIK opens code entry only while no code is stored, so a second Choose after a code was
     * entered goes straight to the change request. CARD always opens card selection, even if a
     * card was picked before. Every other group, such as one-click BLIK or Google Pay, sends the
     * change request immediately.
     */
    private fun handleItemSelection(item: TakeAndGoPaymentItem) {
        when {
            TakeAndGoPaymentGroup.BLIK.paymentGroupId == item.id && viewModel.blikCode.isNullOrEmpty() ->
                startActivityForResult(
                    TakeAndGoOrderHistoryBlikCodeActivity.createIntent(requireContext()),
                    9
                )

            TakeAndGoPaymentGroup.CARD.paymentGroupId == item.id ->
                startActivityForResult(
                    TakeAndGoOrderHistoryCardSelectionActivity.createIntent(requireContext()),
                    11
                )

            else -> viewModel.changePaymentMethod(orderId, buildChangePaymentMethod())
        }
    }

    private fun bindBlikItem(item: TakeAndGoPaymentItem) {
        binding.apply {
            paymentMethodBlikName.text = item.name
            paymentMethodBlikGroup.show()
            paymentMethodBlikLogo.loadImageGlide(UrlUtils.resolve(item.imgUrl))
            // Selecting only updates the view model; the checkmark follows through the
            // selected-payment observer.
            paymentMethodBlikGroup.setOnClickListener { viewModel.selectPaymentItem(item) }
        }
    }

    private fun bindBlikOneClickItem(item: TakeAndGoPaymentItem) {
        // The row appears only once a BLIK token exists. This runs on each token emission, so the
        // row shows as soon as a token arrives.
        if (viewModel.getBlikTokenLiveData().value == null) return
        binding.apply {
            paymentMethodBlikOneClickName.text = item.name
            paymentMethodBlikOneClickGroup.show()
            paymentMethodBlikOneClickLogo.loadImageGlide(UrlUtils.resolve(item.imgUrl))
            paymentMethodBlikOneClickGroup.setOnClickListener { viewModel.selectPaymentItem(item) }
        }
    }

    /**
     * Also used for BLIK_CARD_P24, and both groups write the same views, so whichever of them
     * comes later in the list sets the name, logo and click target.
     */
    private fun bindCardItem(item: TakeAndGoPaymentItem) {
        binding.apply {
            paymentMethodCardGroup.show()
            paymentMethodCardName.text = item.name
            paymentMethodCardLogo.loadImageGlide(UrlUtils.resolve(item.imgUrl))
            paymentMethodCardGroup.setOnClickListener { viewModel.selectPaymentItem(item) }
        }
    }

    private fun bindGooglePayItem(item: TakeAndGoPaymentItem) {
        // Two gates apply: the availability flag checked here, then the asynchronous Wallet
        // readiness check below.
        if (viewModel.availabilityHelper.isGoogleAvailable) {
            val walletOptions =
                Wallet.WalletOptions.Builder()
                    .setEnvironment(
                        if (TestModeConfig.Sandbox) WalletConstants.ENVIRONMENT_TEST
                        else WalletConstants.ENVIRONMENT_PRODUCTION
                    ).build()
            val paymentsClient: PaymentsClient =
                Wallet.getPaymentsClient(
                    requireActivity(),
                    walletOptions
                )

            // The request is built as JSON, turned into a string, then parsed into an
            // IsReadyToPayRequest.
            val isReadyToPayRequest = IsReadyToPayRequest.fromJson(GooglePayRequests.isReadyToPayRequest().toString())
            val task: Task<Boolean>? = paymentsClient.isReadyToPay(isReadyToPayRequest)
            // The callback runs later. The row is shown only if the task succeeded and returned
            // true; otherwise it stays gone from setContentVisible.
            task?.addOnCompleteListener { completedTask ->
                if (completedTask.isSuccessful && completedTask.getResult(ApiException::class.java) == true) {
                    // The view may have been destroyed before the check finished, and then binding
                    // throws; the catch drops that case.
                    try {
                        with(binding) {
                            paymentMethodGooglePayName.text = item.name
                            paymentMethodGooglePayGroup.show()
                            paymentMethodGooglePayLogo.loadImageGlide(UrlUtils.resolve(item.imgUrl))
                            paymentMethodGooglePayGroup.setOnClickListener {
                                viewModel.selectPaymentItem(
                                    item
                                )
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else {
            // Hidden outright when the availability flag is false; no readiness check is made.
            binding.paymentMethodGooglePayGroup.hide()
        }
    }

    private fun observeViewModel() {
        // Error hides the loader but leaves rows as they were, Loading hides everything behind the
        // loader, and Success renders the returned list.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, FunctionObserver { state ->
            when (state) {
                is State.Error -> showErrorMessage(state.message)
                State.Loading -> {
                    setContentVisible(false)
                    binding.loader.show()
                }
                is State.Success -> showPaymentItems(state.takeAndGoPayments)
            }
        })

        // Moves the checkmark whenever the selection changes.
        viewModel.getSelectedPaymentLiveData().observe(viewLifecycleOwner, FunctionObserver { setSelectedPaymentGroup(it.id)})

        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, FunctionObserver { isCreated ->
            if (!isCreated!!) return@FunctionObserver

            val selectedItem = viewModel.getSelectedPaymentLiveData().value
            selectedItem?.let {
                if (it.id == TakeAndGoPaymentGroup.BLIK.paymentGroupId) {
                    val code = viewModel.blikCode
                    // BLIK needs exactly six characters. For example, a stored code of "12345"
                    // starts nothing, but the activity still finishes below.
                    if (!code.isNullOrEmpty() && code.length == 6) {
                        startActivity(TakeAndGoOrderHistoryPaymentWorkingActivity.newIntent(orderId, code.toString(),null, null, it, null, viewModel.getBlikTokenLiveData().value as BlikToken?))
                    }
                } else if (it.id == TakeAndGoPaymentGroup.BLIK_ONE_CLICK.paymentGroupId) {
                    // One-click BLIK passes the stored token and no code.
                    if(viewModel.getBlikTokenLiveData().value != null)
                        startActivity(TakeAndGoOrderHistoryPaymentWorkingActivity.newIntent(orderId, null, null, null,  it, null, viewModel.getBlikTokenLiveData().value as BlikToken))
                } else if (it.id == TakeAndGoPaymentGroup.CARD.paymentGroupId) {
                    // Card needs the holder stored by onActivityResult; without one, no working
                    // screen starts.
                    val cardToken = viewModel.getCardHelperLiveData().value as CardHelperHolder?
                    cardToken?.let { holder ->
                        startActivity(TakeAndGoOrderHistoryPaymentWorkingActivity.newIntent(orderId, null,holder, null,it, null, null))
                    }
                } else if (it.id == TakeAndGoPaymentGroup.G_PAY.paymentGroupId) {
                    // Google Pay passes finalPrice instead of a code, holder or token.
                    startActivity(TakeAndGoOrderHistoryPaymentWorkingActivity.newIntent(orderId, null,null, finalPrice,  it, null, null))
                }
            }
            // Runs on every true value, even when no item is selected or a required code, token or
            // holder is missing.
            finishWithResultOk()
        })

        // A second source for the same rendering as State.Success; each emission rebuilds the
        // rows.
        viewModel.getPaymentList().observe(viewLifecycleOwner) {
            showPaymentItems(it)
        }
    }

    private fun setSelectedPaymentGroup(groupId: Int) {
        // All four marks are reset first, so at most one row is checked. An id with no branch,
        // such as BLIK_CARD_P24, leaves every row unchecked.
        resetPaymentDrawables()
        binding.run {
            when (groupId) {
                TakeAndGoPaymentGroup.CARD.paymentGroupId ->
                    paymentMethodCardName.setStartDrawable(R.drawable.rdp_checked_payment)
                TakeAndGoPaymentGroup.BLIK.paymentGroupId ->
                    paymentMethodBlikName.setStartDrawable(R.drawable.rdp_checked_payment)
                TakeAndGoPaymentGroup.BLIK_ONE_CLICK.paymentGroupId ->
                    paymentMethodBlikOneClickName.setStartDrawable(R.drawable.rdp_checked_payment)
                TakeAndGoPaymentGroup.G_PAY.paymentGroupId ->
                    paymentMethodGooglePayName.setStartDrawable(R.drawable.rdp_checked_payment)
            }
        }
    }

    private fun resetPaymentDrawables() {
        with(binding) {
            paymentMethodCardName.setStartDrawable(R.drawable.rdp_unchecked_payment)
            paymentMethodBlikName.setStartDrawable(R.drawable.rdp_unchecked_payment)
            paymentMethodBlikOneClickName.setStartDrawable(R.drawable.rdp_unchecked_payment)
            paymentMethodGooglePayName.setStartDrawable(R.drawable.rdp_unchecked_payment)
        }
    }

    private fun showErrorMessage(message: String?) {
        binding.loader.hide()
        // A null message only hides the loader.
        message?.let {
            TSnackBarHelper.show(requireView(), it)
        }
    }

    private fun setContentVisible(visible: Boolean) {
        // Rows are shown again one by one by the bind methods, not by this method.
        val visibility = if (visible) View.VISIBLE else View.GONE
        with(binding) {
            txtHeader.visibility = visibility
            btnCancel.visibility = visibility
            btnChoose.visibility = visibility
            paymentMethodCardGroup.visibility = visibility
            paymentMethodBlikGroup.visibility = visibility
            paymentMethodBlikOneClickGroup.visibility = visibility
            paymentMethodGooglePayGroup.visibility = visibility
        }
    }

    private fun showPaymentItems(items: List<TakeAndGoPaymentItem>?) {
        binding.loader.hide()
        // Everything is hidden first, so only groups present in this list reappear. For example, a
        // list with CARD and G_PAY shows the card row at once and the Google Pay row after its
        // readiness check, while both BLIK rows stay gone.
        setContentVisible(false)

        items?.forEach { item ->
            when (TakeAndGoPaymentGroup.getByPaymentGroupId(item.id)) {
                TakeAndGoPaymentGroup.BLIK_CARD_P24,
                TakeAndGoPaymentGroup.CARD -> bindCardItem(item)

                TakeAndGoPaymentGroup.BLIK -> bindBlikItem(item)
                // The row is bound on each token emission, so it shows once a token is present.
                TakeAndGoPaymentGroup.BLIK_ONE_CLICK -> viewModel.getBlikTokenLiveData()
                    .observe(this) { bindBlikOneClickItem(item) }

                TakeAndGoPaymentGroup.G_PAY -> bindGooglePayItem(item)
                else -> { /* No-op */
                }
            }
        }

        // Header and buttons are shown even for a null or empty list.
        with(binding) {
            txtHeader.show()
            btnCancel.show()
            btnChoose.show()
        }
    }


    private fun finishWithResultOk() {
        // An empty intent with RESULT_OK tells the host's caller the flow completed, which sets it
        // apart from the cancel button.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }
}
