/*
 * Shows a bottom-sheet dialog with the user's loyalty card barcode and a list of shop tiles, both
 * fed from UsefulInShopViewModel's state. prepareDialog starts loading, collects view states and
 * renders them through showList, which fills the barcode and hands the tiles to the adapter.
 * onCreate and onDismiss bracket the dialog's life in pairs: each logs an open or close event, and
 * the window is marked secure on open and cleared on dismiss. Screen brightness is raised in
 * prepareDialog and restored in onDismiss. The open mode passed to newInstance only decides which
 * open method the card-view analytics event reports.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.codecision.glidebarcode.model.Barcode
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.changeBrightness
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardAction
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardUsefulInShopItemAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.UsefulInShopViewModel
import pl.com.ralmetra.centauros.databinding.DialogUsefulInShopDetailsBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class UsefulInShopMoreTilesDialog : Hilt_UsefulInShopMoreTilesDialog() {

    companion object {
        const val ARG_OPEN_MODE = "ARG_OPEN_MODE"

        /**
         * The element is optional: when it is null the key is not written, and the lazy
         * dashboardElement property later reads null.
         */
        fun newInstance(
            dashboardElement: UsefulInShopDashboardElement?,
            openMode: String
        ): UsefulInShopMoreTilesDialog {
            return UsefulInShopMoreTilesDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_OPEN_MODE, openMode)
                    dashboardElement?.let {
                        putSerializable("dashboardElement", it)
                    }
                }
            }
        }

        /**
         * Builds the dialog without an element, so the view model is asked to load with a null
         * element.
         */
        fun newInstance(openMode: String): UsefulInShopMoreTilesDialog {
            return UsefulInShopMoreTilesDialog().apply {
                arguments = Bundle().apply { putString(ARG_OPEN_MODE, openMode) }
            }
        }
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var dashboardAction: DashboardAction

    @Inject
    lateinit var gradientMapper: GradientMapper

    /**
     * Reads lazily from the arguments and yields null when there are no arguments or no stored
     * element.
     */
    val dashboardElement: UsefulInShopDashboardElement? by lazy {
        arguments?.let {
            BundleCompat.getSerializable(it, "dashboardElement", UsefulInShopDashboardElement::class.java)
        }
    }

    private val viewModel: UsefulInShopViewModel by viewModels()

    val dialogBinding by lazy { DialogUsefulInShopDetailsBinding.inflate(layoutInflater) }

    val adapter = DashboardUsefulInShopItemAdapter("bottom_sheet")

    /**
     * Set once the card-view event has been logged, so later Success states on the same dialog
     * instance do not log it again.
     */
    private var showCardEventSended = false

    /**
     * Any missing or unknown mode, such as "default", ends up in the else branch of showList and
     * is reported as USEFUL_IN_SHOP_SECTION.
     */
    val openMode: String by lazy { arguments?.getString(ARG_OPEN_MODE) ?: "default" }

    override fun prepareDialog() {
        setTitle("Przydatne w drogerii")
        activity?.changeBrightness(true)
        binding.backgroundImage.setBackgroundResource(R.color.exceptions_app_background)
        // Loading starts before the state collector below is attached.
        viewModel.loadDataIfRequired(dashboardElement)

        // debounce(200) drops a state that is followed by a newer one within 200 ms. For example,
        // Loading followed by Success 50 ms later never shows the progress bar.
        viewModel.viewState.asFlow()
            .debounce(200)
            .onEach { state ->
                when (state) {
                    is UsefulInShopViewModel.UsefulInShopState.Success -> {
                        dialogBinding.progressBar.hide()
                        showList(state)
                    }

                    UsefulInShopViewModel.UsefulInShopState.Error -> {
                        dialogBinding.progressBar.hide()
                    }

                    UsefulInShopViewModel.UsefulInShopState.Loading -> {
                        dialogBinding.progressBar.show()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // A tapped tile is opened on the hosting activity with its fragment manager, and then this
        // dialog closes.
        adapter.onItemClick = {
            dashboardAction.openElement(
                requireActivity(),
                it,
                requireActivity().supportFragmentManager,
                -1,
                true
            )

            dismiss()
        }

        // The view is attached and the adapter is set after the collector is launched, but
        // debounce delays every state by at least 200 ms, so the views exist before any state is
        // rendered.
        setCustomView(dialogBinding.root)

        dialogBinding.list.adapter = adapter
    }

    /**
     * Renders one Success state. The barcode part depends on the card number, and the tile part
     * depends on the state's dashboard element; each part is handled on its own.
     */
    private fun showList(state: UsefulInShopViewModel.UsefulInShopState.Success) {
        val code = state.cardDetails?.cardInfo?.cardNumber
        // A null or empty card number hides both the barcode image and its text instead of
        // rendering them.
        if (!code.isNullOrEmpty()) {
            dialogBinding.codeText.show()
            dialogBinding.loyalityCardCode.show()

            // Glide decodes the Barcode model, the card number encoded as CODE_128, into an image.
            GlideApp.with(requireContext())
                .load(Barcode(code, BarcodeFormat.CODE_128))
                .into(dialogBinding.loyalityCardCode)
            dialogBinding.codeText.text = code

            // Ixlera needs an AppCompatActivity. Firebase screen tracking runs only in
            // RalmetraBaseActivityV6.
            requireActivity().let {
                if (it is AppCompatActivity) {
                    IxleraHelper.screenView(it, "karta", "Ralmetra.DashboardCardDetailsViewController")

                    if (it is RalmetraBaseActivityV6<*>) {
                        it.firebaseAnalytics?.setCurrentScreen("Karta Lojalności", it.localClassName)
                    }
                }
            }

            // The flag is set before logging, so the event is sent at most once per instance.
            if (showCardEventSended.not()) {
                showCardEventSended = true
                val method = when (openMode) {
                    "shake" ->
                        AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.SHAKE_TO_OPEN

                    "dashboardCard" ->
                        AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.USEFUL_IN_SHOP_YOUR_CARD

                    else ->
                        AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.USEFUL_IN_SHOP_SECTION
                }
                analyticsHelper.logEvent(AnalyticsEvents.ViewCardRalmetraDashboard(method))
            }
        } else {
            dialogBinding.codeText.hide()
            dialogBinding.loyalityCardCode.hide()
        }

        state.dashboardElement?.let { element ->
            adapter.dashboardElement = element

            // When BuildConfig.shopNavigationUISButton is false, SHOP_NAVIGATION tiles are
            // removed. For example, tiles [A, SHOP_NAVIGATION, B] become [A, B]; otherwise the
            // list is passed on unchanged.
            element.tilesModal.let { tiles ->
                val tiles = if (BuildConfig.shopNavigationUISButton) {
                    tiles
                } else {
                    tiles.filter { tile ->
                        tile.tileActionType != UsefulInShopCapsule.CapsuleType.SHOP_NAVIGATION
                    }
                }
                tiles
            }.let {
                // The sheet expands only after the adapter has committed the new list, so the
                // expanded height fits the tiles.
                adapter.submitList(it) { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
    }

    /**
     * Undoes the changes made when the dialog opened: it logs the close event, clears the secure
     * flag and restores brightness.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analyticsHelper.logEvent(AnalyticsEvents.UsefulInShopMoreDialogOpen(false))
        IxleraHelper.usefulInShopMoreDialogOpen(false)

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        activity?.changeBrightness(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsHelper.logEvent(AnalyticsEvents.UsefulInShopMoreDialogOpen(true))
        IxleraHelper.usefulInShopMoreDialogOpen(true)
        // FLAG_SECURE stops the window, including the card barcode, from appearing in screenshots
        // or insecure displays until onDismiss clears it.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}
