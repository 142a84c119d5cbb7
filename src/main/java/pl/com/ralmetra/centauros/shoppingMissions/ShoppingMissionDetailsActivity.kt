/*
 * Shows one shopping mission as a scrolling grid: a header row with the mission info, a search
 * placeholder row and a paged two-column product list. A floating search bar and filter button
 * follow the placeholder row as the list scrolls. Loading starts only after the user is both
 * logged in and a CRM member; bottom dialogs either retry that check or close the screen. The view
 * model's observed state drives the progress bar, the bottom action button, a one-off
 * congratulation dialog and the rows sent to the adapter. The adapter's callbacks send basket,
 * favourite, product and dialog actions back through this activity.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlin.math.max
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseViewModelActivity
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.onTextChanged
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityShoppingMissionDetailsBinding
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.shoppingMissions.dialog.ShoppingMissionAgreementBottomDialog
import pl.com.ralmetra.centauros.shoppingMissions.dialog.ShoppingMissionCongratulationBottomDialog
import pl.com.ralmetra.centauros.shoppingMissions.dialog.ShoppingMissionOpenQuestionDialog
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

/**
 * Request code for the login or CRM flow handled in onActivityResult. RESULT_OK reruns
 * checkLoginAndCrmThenLoad, and any other result closes the screen.
 */
private const val REQUEST_CODE_LOGIN_CRM_REQUIRED = 44

@AndroidEntryPoint
class ShoppingMissionDetailsActivity :
        Hilt_ShoppingMissionDetailsActivity<ShoppingMissionDetailsViewModel>() {

    override val analyticsName = "misje zakupowe szczegoly"
    override val viewModelClass = ShoppingMissionDetailsViewModel::class.java
    /**
     * Inflated lazily; onCreate sets it as the content view before super.onCreate runs.
     */
    val binding by lazy { ActivityShoppingMissionDetailsBinding.inflate(layoutInflater) }
    /**
     * Null when the intent has no extra. It is passed as-is to loadMission and to the analytics
     * events.
     */
    val missionId by lazy { intent.extras?.getString(MISSION_ID) }
    /**
     * Whether the header's info section is open. Only the activity keeps this flag. showDetails
     * copies it into each new Header row, so toggling it changes the screen only after another
     * ShowDetails state arrives.
     */
    var infoExpanded = false
    override val layoutId: Int
        get() = 0
    /**
     * Created on first use in activityCrated. The anonymous listener belongs to the activity, so
     * every callback acts on this screen's view models and fragment manager.
     */
    val adapter by lazy {
        ShoppingMissionDetailsAdapter(

                object : ShoppingMissionDetailsAdapter.ActionListener {
                    // Flips the flag and logs the details event, but only when opening and only if
                    // the current state is ShowDetails. It then calls updateList, so the view
                    // model can emit a state that showDetails turns into a Header with the new
                    // flag.
                    override fun changeInfoExpanded() {
                        infoExpanded = !infoExpanded
                        (viewModel.observeViewState.value as? ShoppingMissionDetailsViewModel.ViewState.ShowDetails)?.let {
                            if (infoExpanded) {
                                IxleraHelper.shoppingMissionEvent("details", it.mission.title, missionId)
                            }
                        }
                        viewModel.updateList()
                    }

                    override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                        this@ShoppingMissionDetailsActivity.onClickAddToFavorite(
                                sliderProduct,
                                emptyList(),
                                ScreenType.COUPON,
                                null, null, position
                        )
                    }

                    override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                        // Any earlier add subscription is disposed first, so only the newest add
                        // refreshes the list. Each emission redraws every row, because the
                        // adapter's diff treats products with the same id as unchanged.
                        listPlusDisposable?.dispose()
                        listPlusDisposable = stocksViewModel.productAddingActionManager.addProductToList(
                                this@ShoppingMissionDetailsActivity,
                                product = listPlusProduct,
                                listPlusProduct = listPlusProduct,
                                dashboardCardInfo = DashboardCardInfo(dashboardName = "${"misja-" + viewModel.mission?.title}", contentName = "shopping_mission"),
                                screenName = analyticsName,
                                productIndex = position
                        ).subscribe {
                            binding.missionList.adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onClickProduct(id: Int) {
                        TODO("Not yet implemented")
                    }

                    override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
                        this@ShoppingMissionDetailsActivity.let {
                            ProductActivity.startWithTransition(it, id, view, imageUrl)
                        }
                    }

                    override fun onClickFullProductWithTransition(
                            product: SliderProduct,
                            view: View,
                            imageUrl: String,
                            position: Int,
                            analyticName: String?
                    ) {
                        this@ShoppingMissionDetailsActivity.let {
                            val productId = product.id
                            // Products without an icon state open with SHOW_ICON.
                            val basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON
                            ProductActivity.startWithTransition(it, productId, view, imageUrl, basketIconState = basketIconState)
                        }
                    }

                    override fun onClickInspiration(id: Int, position: Int) {
                        TODO("Not yet implemented")
                    }

                    override fun getBasketItem(productId: Int): BasketItem {
                        TODO("Not yet implemented")
                    }

                    override fun isProductFavourite(productId: Int): Boolean {
                        TODO("Not yet implemented")
                    }

                    // Answers from the add-to-list manager, the same one that onClickAddToBasket
                    // uses.
                    override fun isInBasket(productId: Int): Boolean = stocksViewModel.productAddingActionManager.isProductOnList(productId)

                    override fun quantityChange(
                            changeStockActionType: ChangeStockActionType,
                            basketItem: BasketItem,
                            sliderProduct: SliderProduct?,
                            oldQuantity: Int
                    ) {
                        TODO("Not yet implemented")
                    }

                    override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                        // Shows the CMP text, then logs a catalogue item view carrying the
                        // product's data and its list index.
                        CmpDialog(text).show(supportFragmentManager, "DIALOG")
                        firebaseAnalytics.logEvent(
                                PromotionEvents.ViewCatalogItem(
                                        itemId = sliderProduct.id, itemName = sliderProduct.name, itemBrand = sliderProduct.brand,
                                        itemCategory = sliderProduct.category, promotionName = sliderProduct.cmpDescription,
                                        creativeName = "module_cmp_Info",
                                        price = sliderProduct.price,
                                        index = index
                                )
                        )
                    }

                    override fun onClickOmnibus(text: String) {
                        OmnibusDialog(text).show(supportFragmentManager, "DIALOG")
                    }

                    override fun onClickAvailability(sliderProduct: SliderProduct) {
                    }

                },
                favoriteHelper
        )
    }
    /**
     * Subscription of the latest add-to-list action. It is replaced on each add and disposed in
     * onDestroy, so no callback runs after the views are gone.
     */
    var listPlusDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the binding's views are attached
        // before the base class's setup continues.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Non-null while the congratulation dialog is on screen. It stops repeated ShowDetails states
     * from stacking dialogs, and it is cleared when the dialog is closed.
     */
    var shoppingMissionCongratulationBottomDialog: ShoppingMissionCongratulationBottomDialog? = null

    override fun activityCrated() {
        setupToolbar()
        binding.missionList.adapter = adapter
        // With no item animator, resubmitted lists and the full redraw after a basket add appear
        // without change animations.
        binding.missionList.itemAnimator = null
        binding.missionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll moves the floating search bar to follow the placeholder row and may
                // ask for the next page.
                computeTopBarPosition()
                loadNextPageIfRequired()
            }
        })
        // Installs the focus and global layout listeners. These scroll the list when the search
        // field gets focus and recompute the bar whenever the keyboard changes the layout.
        manageSearchPosistionWithKeyboard()
        (binding.missionList.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 2 take a single column, all others the full width
                    override fun getSpanSize(position: Int): Int {
                        // Type 2 is the adapter's TYPE_PRODUCT, so products sit two per row while
                        // the header and search rows each span a whole row.
                        return when (adapter.getItemViewType(position)) {
                            2 -> 1
                            else -> 2
                        }
                    }
                }
        // Loading is gated on login and CRM membership. The observer added next still receives
        // whatever state the view model holds when it is attached.
        checkLoginAndCrmThenLoad()
        viewModel.observeViewState.observe(this) { viewState ->
            when (viewState) {
                is ShoppingMissionDetailsViewModel.ViewState.Error -> {
                    // An error only hides the progress; the list keeps whatever was shown before.
                    TSnackBarHelper.showNegative(binding.root, "Coś poszło nie tak")
                    binding.missionMainProgress.hide()
                }
                is ShoppingMissionDetailsViewModel.ViewState.Loading -> {
                    binding.missionMainProgress.show()
                }
                is ShoppingMissionDetailsViewModel.ViewState.ShowDetails -> {
                    setBottomButton(viewState)
                    showDetails(viewState)
                }
            }
        }
        binding.missionSearchTopFilters.couponFilters.setOnClickListener {
            // Opens the filter screen with the current selection and the filter options from the
            // loaded product grid. The chosen filters come back through onActivityResult under
            // request code 1234.
            val filters = viewModel.filterContainer
            startActivityForResult(
                    FilterActivityV7.createFilterIntent(
                            this,
                            filters,
                            viewModel.gridProducts?.filters,
                            "", ""
                    ), 1234
            )
        }
        binding.missionSearchTopSearch.search.onTextChanged {
            // Each change to the search text is forwarded to the view model as it happens.
            viewModel.changeSearchText(it)
        }
    }

    /**
     * Checks in order. A user who is not logged in gets the login dialog, and a logged-in user
     * without CRM gets the CRM dialog. Only when both hold is the mission loaded. Each dialog's
     * success reruns this check from the top, so a user who logs in but lacks CRM then sees the
     * CRM dialog. Back or failure in either dialog closes the screen.
     */
    private fun checkLoginAndCrmThenLoad() {
        if (loginHelper.isLoged) {
            if (loginHelper.isCrm) {
                viewModel.loadMission(missionId)
            } else {
                CrmRequiredBottomDialog().apply {
                    setBackPress { activity?.finish() }
                    setFail { activity?.finish() }
                    setSuccess { checkLoginAndCrmThenLoad() }
                    show(supportFragmentManager, "CrmRequiredBottomDialog")
                }
            }
        } else {
            LoginRequiredBottomDialog().apply {
                setSuccess { checkLoginAndCrmThenLoad() }
                setFail { finish() }
                setBackPress { finish() }
                show(supportFragmentManager, "DIALOG")
            }

        }
    }

    /**
     * Sets up the bottom button from the state's action. None and null change nothing, so the
     * button keeps the text and listener of an earlier state.
     */
    private fun setBottomButton(state: ShoppingMissionDetailsViewModel.ViewState.ShowDetails) {
        when (state.buttonAction) {
            is ShoppingMissionDetailsViewModel.ButtonAction.None -> {

            }
            is ShoppingMissionDetailsViewModel.ButtonAction.ScanCard -> {
                binding.actionButton.text = "Zeskanuj aplikację, aby zaliczyć misję "
                binding.actionButton.setOnClickListener {
                    // When the card dialog is dismissed, the mission is reloaded so that a
                    // completed scan shows up in the new state.
                    CardDetailsBottomDialog().apply {
                        dismissListener = {
                            this@ShoppingMissionDetailsActivity.viewModel.loadMission(this@ShoppingMissionDetailsActivity.missionId)
                        }
                        show(supportFragmentManager, "CardDetailsBottomDialog")
                    }
                }
            }
            is ShoppingMissionDetailsViewModel.ButtonAction.ShowAgreement -> {
                binding.actionButton.text = "Weź udział w misji!"
                binding.actionButton.setOnClickListener {
                    showConsentDialog((state.buttonAction as ShoppingMissionDetailsViewModel.ButtonAction.ShowAgreement).regulationsLink.orEmpty())
                }
            }
            is ShoppingMissionDetailsViewModel.ButtonAction.OpenQuestion -> {
                binding.actionButton.text = "Odpowiedz na pytanie"
                binding.actionButton.setOnClickListener {
                    // The dialog hides its keyboard before the answer goes to the view model. The
                    // question event is logged as soon as the dialog is shown.
                    ShoppingMissionOpenQuestionDialog().apply {
                        question = (state.buttonAction as ShoppingMissionDetailsViewModel.ButtonAction.OpenQuestion).question
                        sendResponse = {
                            this@apply.hideKeyboard()
                            this@ShoppingMissionDetailsActivity.viewModel.sendQuestionResponse(it)
                        }
                        show(supportFragmentManager, "DIALOG")
                        IxleraHelper.shoppingMissionEvent("question", state.mission.title, this@ShoppingMissionDetailsActivity.missionId)
                    }
                }
            }
            null -> {}
        }
    }

    /**
     * Hides the progress and shows the agreement dialog for the view model's mission id. A
     * listener value of true closes this screen, and false leaves it open.
     */
    private fun showConsentDialog(regulationsLink: String) {
        binding.missionMainProgress.hide()
        val dialog = ShoppingMissionAgreementBottomDialog.newInstance(viewModel.missionId)
        dialog.agreementListener = { shouldFinishActivity ->
            if (shouldFinishActivity) {
                finish()
            }
        }
        dialog.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Redraws the whole screen from one ShowDetails state. The congratulation dialog appears only
     * when the state asks for it and none is already showing. The mission must also be a gift-card
     * winner, a coupon winner, a potential winner, or in progress with status PotentiallyWon.
     */
    private fun showDetails(details: ShoppingMissionDetailsViewModel.ViewState.ShowDetails) {
        if (details.showSuccessDialog && (details.mission is Mission.WinnerGiftCard ||
                        details.mission is Mission.WinnerCoupon
                        || details.mission is Mission.PotentialWinner ||
                        details.mission is Mission.MissionInProgress && details.mission.shoppingMissionStatus == ShoppingMissionStatus.PotentiallyWon)
        ) {
            if (shoppingMissionCongratulationBottomDialog == null) {
                shoppingMissionCongratulationBottomDialog = ShoppingMissionCongratulationBottomDialog().apply {
                    congratulationText = details.missionDetail.congratulationText
                    // Closing clears the field, so a later qualifying state can show the dialog
                    // again.
                    closeListener = {
                        dismiss()
                        shoppingMissionCongratulationBottomDialog = null
                    }
                    IxleraHelper.shoppingMissionEvent("end", details.mission.title, missionId)
                    analyticsHelper?.logEvent("shopping_mission", Bundle())
                    show(supportFragmentManager, "DIALOG")
                }

            }
        }
        if (details.mission is Mission.PotentialWinner) {
            binding.activeCouponContainer.hide()
        } else {
            binding.activeCouponContainer.show()
        }
        binding.missionSearchTop.show()
        binding.missionMainProgress.hide()
        // Read before submitList, so a search placeholder created for this list takes the current
        // bar height. Placeholders created earlier keep the height they were built with.
        adapter.searchHeight = binding.missionSearchTop.height
        binding.coordinator.setBackgroundColor(details.mission.backgroundColor.saveParseColor())
        binding.root.setBackgroundColor(details.mission.backgroundColor.saveParseColor())
        binding.missionSearchTopFilters.productsCount.text =
                resources.getQuantityString(R.plurals.products_count, details.productCount, details.productCount.toString())

        binding.missionSearchTopFilters.couponFilters.setCount(details.filterCount)
        val list = mutableListOf<ShoppingMissionHolder>()
        // The header is always the first row and is told whether product rows follow. Search and
        // products are added only for a non-empty product list. That keeps the search row at index
        // 1 and the first product at index 2, the position the keyboard focus handler scrolls to.
        list.add(ShoppingMissionHolder.Header(details.mission, details.missionDetail, infoExpanded, !details.loadProducts.isNullOrEmpty()))
        val products = details.loadProducts?.map { ShoppingMissionHolder.Product(it) } ?: emptyList()
        if (products.isNotEmpty()) {
            binding.missionSearchTop.show()
            binding.missionSearchTopFilters.root.show()
            binding.missionSearchTopSearch.root.show()
            list.add(ShoppingMissionHolder.Search)
            list.addAll(products)
        } else {
            // Without products, the list background is removed and the bar's filter and search
            // parts are hidden.
            binding.missionList.background = null
            binding.missionSearchTopFilters.root.hide()
            binding.missionSearchTopSearch.root.hide()
        }
        Timber.i("adapter.submitList " + list.size)
        // The callback runs once the diff is applied. After a 100 ms pause, the bar is placed
        // against the new rows. launchWhenCreated ties the coroutine to this activity's lifecycle.
        adapter.submitList(list) {
            lifecycleScope.launchWhenCreated {
                delay(100)
                computeTopBarPosition()
            }
        }
    }

    /**
     * Places the floating search bar over the search row. Example: with only the header visible,
     * search index 1 is beyond last visible position 0, so the bar hides. With the search row
     * visible at y 350, the bar shows at translation 350 along with the toolbar. Once the row
     * scrolls above the top, its negative y is clamped to 0, so the bar pins at the top and the
     * toolbar hides when product rows exist.
     */
    private fun computeTopBarPosition() {
        // -1 when the list has no search row. Then findViewByPosition finds nothing, y stays 0 and
        // the toolbar stays visible.
        val searchPosition = adapter.currentList.indexOfFirst { it is ShoppingMissionHolder.Search }
        val layoutManager = (binding.missionList.layoutManager as GridLayoutManager?)
        val searchView = layoutManager?.findViewByPosition(searchPosition)
        binding.toolbar.show()
        if (searchPosition > (layoutManager?.findLastVisibleItemPosition() ?: 0)) {
            binding.missionSearchTop.hide()

        } else {
            binding.missionSearchTop.show()
            val y = max(searchView?.y ?: 0f, 0f)
            binding.missionSearchTop.translationY = y
            val hasProducts = adapter.currentList.isNotEmpty() && adapter.currentList.any { it is ShoppingMissionHolder.Product }
            if (hasProducts) {
                if (y > 0) {
                    binding.toolbar.show()
                } else {
                    binding.toolbar.hide()
                }
            }
        }


    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun manageSearchPosistionWithKeyboard() {
        // Shared by both listeners below. Focus scrolls the list once, and only a closed keyboard
        // re-arms the scroll.
        var scrollOnFocus = true
        // On the first focus after re-arming, the list jumps so position 2, the first product row,
        // is at the top. This pushes the search row above the top and pins the bar.
        binding.missionSearchTopSearch.search.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (scrollOnFocus && hasFocus) {
                (binding.missionList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(2, 0)
                scrollOnFocus = false
            }
        }
        // Runs on every layout pass of the root, including those caused by the keyboard opening or
        // closing, so the bar is recomputed each time.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleFrame = Rect()
            binding.root.getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight = binding.root.height
            // The height of the root not covered by the visible window frame, taken as the
            // keyboard's height.
            val keypadHeight = screenHeight - visibleFrame.bottom
            computeTopBarPosition()
            // The keyboard counts as closed when it hides at most 15% of the root height, e.g.
            // root 2000 px and visibleFrame.bottom 1800 gives 200 <= 300. Then the search field loses focus
            // and the one-time scroll is re-armed.
            if (keypadHeight <= screenHeight * 0.15) {
                binding.missionSearchTopSearch.search.clearFocus()
                scrollOnFocus = true
            }
        }
    }

    /**
     * Asks for the next page when the last visible row is within the final four positions. With 40
     * items, any last visible position from 36 up triggers it. It runs on every scroll event, so
     * it can fire several times while the user stays near the end.
     */
    private fun loadNextPageIfRequired() {
        val layoutiManager = binding.missionList.layoutManager as GridLayoutManager
        val itemCount = adapter.itemCount
        if (layoutiManager.findLastVisibleItemPosition() > itemCount - 5) {
            viewModel.loadNextPage()
        }
    }

    /**
     * Request 1234 with RESULT_OK hands the returned filters to the view model; any other result
     * for 1234 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The result must carry a FilterContainer under FILTER_CONTAINER, because the
                // non-null cast throws otherwise.
                val newFilters = it.extras?.get("FILTER_CONTAINER") as FilterContainer
                viewModel.updateFilters(newFilters)
            }
        } else if (requestCode == REQUEST_CODE_LOGIN_CRM_REQUIRED) {
            if (resultCode == Activity.RESULT_OK) {
                checkLoginAndCrmThenLoad()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so a pending add cannot redraw the list of a destroyed
        // screen.
        listPlusDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val MISSION_ID = "missionId"
        /**
         * Builds the launch intent; missionId is read back from the same key.
         */
        fun prepareIntent(context: Context, missionId: String) = Intent(context, ShoppingMissionDetailsActivity::class.java).apply {
            putExtra(MISSION_ID, missionId)
        }
    }
}
