/*
 * Shows the signed-in user's loyalty card in a bottom sheet: the card number, a CODE_128 barcode,
 * a carousel of banners and, when available, a Google Wallet button. When the view is created,
 * initCard sends the user through a login dialog and then a CRM dialog, calling itself again after
 * each success. Only a user who is logged in and has CRM or Rossnę access reaches showCard, which
 * observes the view model's state and starts loadCard. The host window is made secure in onCreate
 * and brightened in onViewCreated, and onDismiss undoes both. setFrom must be called before the
 * view exists for the gate dialogs to receive the origin name.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.codecision.glidebarcode.model.Barcode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.changeBrightness
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.dashboard.network.model.CardBannerType
import pl.com.ralmetra.centauros.dashboard.presentation.card.UserCardDetailsViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.CardDetailsBottomDialogBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

@AndroidEntryPoint
class CardDetailsBottomDialog : Hilt_CardDetailsBottomDialog() {

    companion object {
        /**
         * Request code passed to savePasses so the wallet result handed back to the hosting
         * activity can be told apart.
         */
        const val SAVE_TO_GOOGLE_PAY = 1000
    }

    /**
     * Assigned only in setCardNumber, so reading it before showCard runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardNumber: String
    private var fromViewName: String? = null

    internal val cardViewModel: UserCardDetailsViewModel by viewModels()

    /**
     * Evaluated once, on first access; if the fragment has no activity at that moment, null is
     * cached and wallet support stays off for this instance.
     */
    internal val payClient: PayClient? by lazy {
        (activity)?.let {
            Pay.getClient(it)
        }
    }

    /**
     * Invoked from onDismiss on every dismissal; the default does nothing.
     */
    var dismissListener: () -> Unit = {}

    /**
     * Inflated once and kept for the fragment's life, so onCreateView returns the same root each
     * time.
     */
    private val binding by lazy {
        CardDetailsBottomDialogBinding.inflate(layoutInflater)
    }

    /**
     * Opening expanded with skipCollapsed means dragging the sheet down dismisses it instead of
     * stopping at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), this.theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the style back through this.theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Sets the flag on the host activity's window, which keeps the barcode out of screenshots
        // and screen recordings; onDismiss clears it again.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        (requireActivity() as? AppCompatActivity)?.let { activityV6 ->
            IxleraHelper.screenView(activityV6, "karta", "Ralmetra.DashboardCardDetailsViewController")
            (activityV6 as? RalmetraBaseActivityV6<*>)?.let { activity ->
                activity.firebaseAnalytics?.let { firebaseAnalytics ->
                    firebaseAnalytics.setCurrentScreen(
                        "Karta Lojalnościowa",
                        activityV6.localClassName
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCard()
        (activity)?.let {
            // Raises the screen brightness so the barcode scans more easily; onDismiss passes
            // false to restore it.
            it.changeBrightness(true)
        }
    }

    /**
     * Gates the card in order: not logged in → login dialog; logged in but with none of CRM,
     * Rossnę or a linked Rossnę → CRM dialog; otherwise showCard. Success re-runs the check, so
     * logging in as a non-CRM user leads on to the CRM dialog. Fail or back on either dialog also
     * dismisses this sheet. The host must be an AppCompatActivity, or the cast throws.
     */
    private fun initCard() {
        val loginHelper = cardViewModel.loginHelper
        if (!loginHelper.isLoged) {
            LoginRequiredBottomDialog().apply {
                setFail {
                    this@CardDetailsBottomDialog.dismiss()
                }
                setBackPress {
                    this@CardDetailsBottomDialog.dismiss()
                }
                setSuccess {
                    initCard()
                }
                fromViewName?.let { setFromView(it) }
            }.show((activity as AppCompatActivity).supportFragmentManager, "LoginRequiredBottomDialog")
        } else {
            // Any one of the three flags is enough to see the card.
            if (!loginHelper.isCrm && !loginHelper.isRossne && !loginHelper.isLinkRossne) {
                CrmRequiredBottomDialog().apply {
                    setFail {
                        this@CardDetailsBottomDialog.dismiss()
                    }
                    setBackPress {
                        this@CardDetailsBottomDialog.dismiss()
                    }
                    setSuccess {
                        initCard()
                    }
                    fromViewName?.let { setFromView(it) }
                }.show((activity as AppCompatActivity).supportFragmentManager, "CrmRequiredBottomDialog")

            } else {
                showCard()
            }
        }
    }

    /**
     * Calls the listener before restoring the window, so it runs even if the fragment has already
     * lost its activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        (activity)?.let {
            it.changeBrightness(false)
        }
    }

    /**
     * Sets the number from the login helper right away, so the barcode shows before loadCard
     * returns. The observer is tied to viewLifecycleOwner and stops when the view is destroyed.
     */
    private fun showCard() {
        binding.apply {
            close.setOnClickListener {
                dismiss()
            }
            cardViewModel.viewState.observe(viewLifecycleOwner) {
                // The loader is visible only for Loading; every other state hides it before the
                // branch below runs.
                loader.isVisible = it == UserCardDetailsViewModel.UserCardDetailsViewState.Loading
                when (it) {
                    UserCardDetailsViewModel.UserCardDetailsViewState.Error -> {
                        showError()
                    }

                    is UserCardDetailsViewModel.UserCardDetailsViewState.ShowCardDetails -> {
                        showCardDetails(this, it)
                    }

                    else -> {
                        // States other than Error and ShowCardDetails only reach the log.
                        Timber.d("Unknown state: $it")
                    }
                }
            }

            setGoogleWallet()
            setCardNumber()

            cardViewModel.loadCard()
            root.isVisible = true
        }
    }

    /**
     * Runs from showCard and again on every ShowCardDetails state, so the number and barcode are
     * re-read from the login helper after each load.
     */
    private fun CardDetailsBottomDialogBinding.setCardNumber() {
        // prefer loyalty card number
        cardNumber =
            cardViewModel.loginHelper.loyaltyCard?.number ?: cardViewModel.loginHelper.cardNumber
        cardNumberLabel.text = cardNumber

        // Glide renders the Barcode model as a CODE_128 image, which encodes full ASCII, so both
        // numeric and alphanumeric card numbers fit.
        GlideApp.with(root.context).load(
            Barcode(
                cardNumber, BarcodeFormat.CODE_128
            )
        ).into(binding.cardBarcodeImage)
    }

    private fun setGoogleWallet() {
        // Status 0 shows and wires the button, and status 2 hides it. Any other status, or a
        // failed task, leaves the button as the layout set it.
        payClient?.getPayApiAvailabilityStatus(2)
            ?.addOnSuccessListener { status ->
                when (status) {
                    0 -> {
                        binding.addToGoogleWalletButton.show()
                        binding.addToGoogleWalletButton.setOnClickListener {
                            // Each tap starts a new coroutine. repeatOnLifecycle(CREATED) runs the
                            // block while the fragment is at least CREATED, so the pass JSON is
                            // fetched and savePasses is called with the host activity.
                            lifecycleScope.launch {
                                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                    val json = cardViewModel.getAddToGooglePayJson()
                                    activity?.let { activity ->
                                        payClient?.savePasses(
                                            json, activity, SAVE_TO_GOOGLE_PAY
                                        )
                                    }
                                }
                            }
                        }
                    }

                    2 -> {
                        binding.addToGoogleWalletButton.hide()
                    }
                }
            }
    }

    /**
     * Builds one carousel item for each banner whose type resolves to one of the three handled
     * kinds; other types add nothing. A null banner list gives an empty carousel. Each item's last
     * flag is true only when the Rossnę status is IN_ROSSNE_CIAZA.
     */
    private fun showCardDetails(
        binding: CardDetailsBottomDialogBinding,
        viewState: UserCardDetailsViewModel.UserCardDetailsViewState.ShowCardDetails
    ) {
        val items = mutableListOf<CardBannerItem>()
        //card number
        binding.setCardNumber()

        viewState.cardBannerDetails?.banners?.forEach { banner ->
            when (CardBannerType.getCardBannerType(banner.type)) {
                // Image-only item with no title, message or value; a click opens the banner's own
                // navigateurl.
                CardBannerType.BANNER -> {
                    items.add(
                        CardBannerItem(
                            0,
                            {
                                openCsrUrl(banner.navigateurl)
                            },
                            null,
                            "",
                            banner.backgroundUrl,
                            R.drawable.viewholder_card_help_module,
                            "",
                            null,
                            CardBannerType.BANNER,
                            cardViewModel.loginHelper.userLoyaltyProfile?.rossne?.status == UserStatus.IN_ROSSNE_CIAZA
                        )
                    )
                }

                // Takes its link, message and point count from the loaded cardInfo, not from the
                // banner.
                CardBannerType.CONTENT_HELP_MODULE -> {
                    items.add(
                        CardBannerItem(
                            0,
                            {
                                openCsrUrl(viewState.data.cardInfo.loyaltyProgramUrl)
                            },
                            "Sprawdź jak pomagamy",
                            viewState.data.cardInfo.loyaltyProgramMessage,
                            banner.backgroundUrl,
                            R.drawable.viewholder_card_help_module,
                            "Punkty pomagam",
                            viewState.data.cardInfo.loyaltyPoints,
                            CardBannerType.CONTENT_HELP_MODULE,
                            cardViewModel.loginHelper.userLoyaltyProfile?.rossne?.status == UserStatus.IN_ROSSNE_CIAZA
                        )
                    )
                }

                // With isRossneProgramWithDiscounts true the label is "Rabat Rossnę!" and the
                // value is discountPercent; if it is false or null, the label is "Rossnę!" and the
                // value is null. A click opens the Rossnę profile.
                CardBannerType.CONTENT_ROSSNE -> {
                    items.add(
                        CardBannerItem(
                            0,
                            {
                                startActivity(
                                    RossneProfileActivity.prepareIntent(
                                        binding.root.context, null, "Karta użytkownika"
                                    )
                                )
                            },
                            "Przejdź do Rossnę!",
                            "",
                            banner.backgroundUrl,
                            R.drawable.viewholder_card_rossne,
                            if (cardViewModel.loginHelper.userLoyaltyProfile?.rossne?.isRossneProgramWithDiscounts == true) "Rabat Rossnę!" else "Rossnę!",
                            if (cardViewModel.loginHelper.userLoyaltyProfile?.rossne?.isRossneProgramWithDiscounts == true) viewState.data.cardInfo.discountPercent else null,
                            CardBannerType.CONTENT_ROSSNE,
                            cardViewModel.loginHelper.userLoyaltyProfile?.rossne?.status == UserStatus.IN_ROSSNE_CIAZA
                        )

                    )
                }
            }
        }

        binding.carouselView.setItems(items)
        // Hidden when no banner matched a handled type, so an empty carousel never takes up space.
        binding.carouselView.isVisible = items.isNotEmpty()
    }

    /**
     * Hides the loader itself, since the snackbar path does not change state. Anchoring on the
     * dialog's decor view puts the message above the sheet, with the binding root as the fallback
     * when there is no dialog.
     */
    private fun showError() {
        binding.loader.isVisible = false
        TSnackBarHelper.showNegative(
            dialog?.window?.decorView ?: binding.root, "Spróbuj ponownie później"
        )
    }

    /**
     * Any exception from building or starting the intent, for example no app able to open the URL,
     * is logged instead of closing the app.
     */
    private fun openCsrUrl(url: String) {
        try {
            startActivity(ActionView(url))
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Passed to the login and CRM dialogs, so it has to be set before the view is created and
     * initCard runs.
     */
    fun setFrom(from: String?) {
        fromViewName = from
    }
}
