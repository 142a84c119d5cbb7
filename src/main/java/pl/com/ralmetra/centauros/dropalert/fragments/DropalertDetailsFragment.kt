/*
 * Renders the details screen of one drop alert from the view model's ShowDropAlertDetails state,
 * which it collects as a flow for the lifetime of the view. The drop's status decides the header
 * image, which status icons and timer show, whether tapping the image starts a scratch, and
 * whether content sections are filled at all. Each render hides all section views first, then
 * shows only those the drop's sections fill, so views are reused across renders. The lazy adapters
 * and the stored tab mediator live across renders and are rebound on each one. The
 * AutoScrollManager is told of attach and detach, and its onStep re-reads the current state to
 * refresh the countdown.
 */
package pl.com.ralmetra.centauros.dropalert.fragments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.jetbrains.anko.bottomPadding
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColorRaw
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.checkIsColorDark
import pl.com.ralmetra.centauros.basic.extensions.PL
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.AutoScrollManager
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter
import pl.com.ralmetra.centauros.databinding.FragmentDropalertDetailsBinding
import pl.com.ralmetra.centauros.databinding.FragmentDropalertDetailsNewBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.dropalert.DropalertActivity
import pl.com.ralmetra.centauros.dropalert.DropalertViewModel
import pl.com.ralmetra.centauros.dropalert.adapters.DropAlertImagesAdapter
import pl.com.ralmetra.centauros.dropalert.adapters.DropAlertPreviewDropsAdapter
import pl.com.ralmetra.centauros.dropalert.adapters.DropAlertProductsAdapter
import pl.com.ralmetra.centauros.dropalert.analytics.DropalertIxleraEvents
import pl.com.ralmetra.centauros.dropalert.model.DropAlert
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import android.content.Intent

@AndroidEntryPoint
class DropalertDetailsFragment : Hilt_DropalertDetailsFragment<DropalertViewModel, FragmentDropalertDetailsBinding>() {
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var favoriteHelper: FavoriteHelper

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * Read lazily so the host activity is reached only on first use, then cached. It is null when
     * the intent has no "dashboard_element" extra or the extra is another type, because of the
     * safe cast.
     */
    val dashboardElement by lazy { requireActivity().intent.getSerializableExtra("dashboard_element") as? DropalertDashboardElement }
    override val viewModelClass = DropalertViewModel::class.java


    /**
     * One adapter serves every image section. A re-render submits a new list rather than making a
     * new adapter.
     */
    private val imagesAdapter by lazy { DropAlertImagesAdapter() }
    /**
     * Holds the mediator of the last image section rendered, so the next render can detach it. It
     * stays null until an ImageSection appears.
     */
    private var imagesMediator: TabLayoutMediator? = null

    /**
     * Tapping a preview opens DropalertActivity for that preview's id, passing on this screen's
     * dashboard element. Creating the adapter also sets it on previewDropsList, so its first
     * access needs a bound view.
     */
    private val previewAdapter by lazy {
        DropAlertPreviewDropsAdapter {
            DropalertActivity.start(requireContext(), it.id, true, dashbordElement = dashboardElement)
        }.also { binding.previewDropsList.adapter = it }
    }
    /**
     * Only the transition clicks, CMP, Omnibus, favourite and availability callbacks do anything.
     * The other callbacks are empty or return fixed values.
     */
    private val productAdapter by lazy {
        DropAlertProductsAdapter(object : CatalogAdapter.CatalogListener {
            // Plain product clicks are ignored. Navigation goes only through the transition
            // callbacks below.
            override fun onClickProduct(id: Int) {}

            override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                CmpDialog(text).show(parentFragmentManager, "DIALOG")
            }

            // Opens the product with a shared-element transition and forwards the dashboard
            // element. Nothing happens if the fragment has no activity.
            override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
                activity?.let { ProductActivity.startWithTransition(it, id, view, imageUrl, dashboardElement = dashboardElement) }
            }

            override fun onClickInspiration(id: Int, position: Int) {
            }

            // Logs SelectItem2 only when a dashboard element exists, using its creativeName as
            // both list id and list name. It then opens the product either way, forwarding the
            // basket icon state instead of the dashboard element.
            override fun onClickFullProductWithTransition(product: SliderProduct, view: View, imageUrl: String, position: Int, analyticName: String?) {
                activity?.let { activity ->
                    dashboardElement?.let {
                        analyticsHelper.logEvent(
                            AnalyticsEvents.SelectItem2(
                                sliderProduct = product,
                                itemListId = it.creativeName,
                                itemListName = it.creativeName,
                                index = position,
                                itemType = "product",
                                catalog = "products",
                                analyticsName = it.analyticsTitle
                            )
                        )
                    }
                    ProductActivity.startWithTransition(
                        activity,
                        product.id,
                        view,
                        imageUrl,
                        basketIconState = product.basketIconState
                    )
                }
            }

            override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
            }

            // This does nothing unless the host activity is a RalmetraBaseActivityV6.
            override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                (requireActivity() as? RalmetraBaseActivityV6<*>)?.run {
                    // Favourites from this screen are reported with an empty cart and a blank
                    // DashboardCardInfo, under the CATALOG screen type.
                    onClickAddToFavorite(
                        product = sliderProduct,
                        cartItems = emptyList(),
                        screenType = ScreenType.CATALOG,
                        screenInfo = DashboardCardInfo("", ""),
                        additionalSearchInfo = null,
                        index = position
                    )
                }
            }

            // Opens the shop availability screen for the product with request code 0 and no
            // transition view.
            override fun onClickAvailability(sliderProduct: SliderProduct) {
                this@DropalertDetailsFragment.startActivityForResultWithTransition(
                    ShopsActivity.prepareIntent(
                        requireContext(),
                        isFromProductCard = true,
                        product = sliderProduct.toProduct()
                    ),
                    0,
                    null
                )
            }

            override fun onClickOmnibus(text: String) {
                OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
            }

            // The adapter asks these two callbacks for each product's favourite and on-list state,
            // answered by the injected helpers.
            override fun isProductFavourite(productId: Int) = favoriteHelper.isItemInFavorite(productId)
            override fun isInBasket(productId: Int): Boolean {
                return productAddingActionManager.isProductOnList(productId)
            }

            // Always null, so the adapter never sees a basket item for any product here.
            override fun getBasketItem(productId: Int): BasketItem? {
                return null
            }

            override fun quantityChange(
                changeStockActionType: ChangeStockActionType,
                basketItem: BasketItem,
                sliderProduct: SliderProduct?,
                oldQuantity: Int
            ) {
            }

            override fun onBannerClick(mobileBanner: MobileBanner?, intent: Intent?) {
            }

        }, favoriteHelper)
    }


    /**
     * Built at construction with the fragment's own lifecycleScope, not the view's. For that
     * reason onStep must check that a view exists before touching the binding.
     */
    private val autoScrollManager = AutoScrollManager(lifecycleScope, object : AutoScrollManager.AutoScrollManagerListener {
        // Ticks are wanted only while the fragment is attached.
        override fun shouldTick(): Boolean = !isDetached

        override fun onStep() {
            if (view != null) showRemailTime()
        }
    })

    /**
     * Does nothing unless the current state is ShowDropAlertDetails. Remaining time is the end
     * time minus now: an end of 10:00:00 with now at 09:58:30 gives 90000 ms. A past end time
     * gives a negative value, which is passed as is.
     */
    private fun showRemailTime() {
        (viewModel.viewState.value as? DropalertViewModel.ViewState.ShowDropAlertDetails)?.dropalert?.let {
            val remailTime = it.counterEndDateTime.time - System.currentTimeMillis()
            // Historical drops hide the title and timer. Every other status shows them again,
            // which undoes the invisible state set in setTopImages for an earlier historical
            // render.
            if (it.status == DropAlert.Status.HISTORICIAL) {
                binding.title.hide()
                binding.timer.hide()
            } else {
                binding.title.show()
                binding.timer.show()
                binding.timer.setTime(remailTime, TimerDashboardElement.CounterType.NO_SECONDS)
            }
        }
    }

    /**
     * With the new-view flag set, the new layout is inflated and bound through the old binding
     * class. The new layout must therefore hold every view id that FragmentDropalertDetailsBinding
     * requires, or bind throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        if (BuildConfig.dropalertNewView == true) {
            FragmentDropalertDetailsBinding.bind(FragmentDropalertDetailsNewBinding.inflate(inflater, container, false).root)
        } else {
            FragmentDropalertDetailsBinding.inflate(inflater, container, false)
        }

    override fun initUi() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // States other than ShowDropAlertDetails leave the screen as it was.
        viewModel.viewState.asFlow()
            .onEach { viewState ->
                when (viewState) {
                    is DropalertViewModel.ViewState.ShowDropAlertDetails -> {
                        binding.showDetails(viewState)
                    }
                    else -> {
                        //nothing
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Step order matters. Timer styling comes before showRemailTime so the first value is drawn
     * with the drop's colours. The previous-drops step runs after the pager buttons are wired, so
     * it can replace the previous button's listener.
     */
    private fun FragmentDropalertDetailsBinding.showDetails(alertDetails: DropalertViewModel.ViewState.ShowDropAlertDetails) {
        setTopImages(alertDetails)
        allProductsButton.setUnderlineText()
        dropMoreInfoButton.setUnderlineText()
        fillSections(alertDetails)
        Calendar.getInstance().apply {
            time = alertDetails.dropalert.productInDrogeryDateTime
        }

        // Both strings use the PL() variant of the default locale. "dd MMMM" yields a day number
        // and a full month name, and "HH:mm" a 24-hour time.
        val dateString = SimpleDateFormat("dd MMMM", Locale.getDefault().PL()).format(alertDetails.dropalert.productInDrogeryDateTime)
        val hourString = SimpleDateFormat("HH:mm", Locale.getDefault().PL()).format(alertDetails.dropalert.productInDrogeryDateTime)

        // The in-store date line is hidden only for historical drops.
        dropDateRangeText.visibleIfTrue(alertDetails.dropalert.status != DropAlert.Status.HISTORICIAL)
        dropDateRangeText.setHtmlText("W drogeriach od: <b>${dateString} od ${hourString}</b>")

        timer.setTextSizes(textSize = ViewTimerCounter.TextSize.LARGE)
        timer.setColors(
            counterNumberColor = alertDetails.dropalert.dashboardInfo.counterNumbersColor.saveParseColor(),
            backgroundColor = alertDetails.dropalert.dashboardInfo.counterFieldsColor.saveParseColor(),
            separatorColor = alertDetails.dropalert.dashboardInfo.counterSeparatorsColor.saveParseColor(),
            counterTextsColor = alertDetails.dropalert.dashboardInfo.counterTextsColor.saveParseColor(),
        )
        // Called once here so the timer shows a value at once instead of waiting for the first
        // manager step.
        showRemailTime()

        // Reading previewAdapter here also triggers its lazy creation, which sets it on the list
        // itself.
        previewDropsList.adapter = previewAdapter
        productsPager.adapter = productAdapter
        // Both buttons move the products pager by one page with a smooth scroll.
        nextProductButton.setOnClickListener { productsPager.setCurrentItem(productsPager.currentItem + 1, true) }
        previewProductButton.setOnClickListener { productsPager.setCurrentItem(productsPager.currentItem - 1, true) }
        allProductsButton.setOnClickListener { viewModel.showProducts() }

        // This button only sends an analytics event. The unblurred flag is true only for OPENED
        // drops.
        dropMoreInfoButton.setOnClickListener {
            DropalertIxleraEvents.howToClick(
                dropId = alertDetails.dropalert.id,
                unblurred = alertDetails.dropalert.status == DropAlert.Status.OPENED
            )
        }

        // The listener is cleared for any other status because the same image view is reused
        // across renders.
        if (alertDetails.dropalert.status == DropAlert.Status.BLURRED_CAN_UNLOCK) {
            backgroundImage.setOnClickListener { viewModel.startScratch() }
        } else {
            backgroundImage.setOnClickListener(null)
        }

        // Unlike the in-store line, these dates use Locale.getDefault() without PL().
        val dateStringBlurredShort = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(alertDetails.dropalert.blurrOffDate)
        val hourStringBlurredShort = SimpleDateFormat("HH:mm", Locale.getDefault()).format(alertDetails.dropalert.blurrOffDate)
        subtitle2.text = "Produkt odsłonimy $dateStringBlurredShort o $hourStringBlurredShort."

        val dropDateStringShort = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(alertDetails.dropalert.productInDrogeryDateTime)
        subtitle3.text = "Wbijaj do drogerii $dropDateStringShort i złap swojego dropa."

        showHistorycalDrops(alertDetails)

        // Historical drops hide the more-info button, so less bottom padding is needed: 16 dp
        // instead of 64 dp.
        if (alertDetails.dropalert.status == DropAlert.Status.HISTORICIAL) {
            dropMoreInfoButton.hide()
            linearLayout.bottomPadding = 16.dpToPx
        } else {
            dropMoreInfoButton.show()
            linearLayout.bottomPadding = 64.dpToPx
        }
    }

    /**
     * Shows the previews list and its titled count only when there are previews. For example,
     * three previews give a count of 3 in the title. When the list is empty nothing is hidden
     * here, so visibility stays as the layout or an earlier render left it.
     */
    private fun FragmentDropalertDetailsBinding.showHistorycalDrops(alertDetails: DropalertViewModel.ViewState.ShowDropAlertDetails) {
        val previews = alertDetails.dropalert.previews
        if (previews.isNotEmpty()) {
            previewAdapter.submitList(previews)
            previewDropsList.show()
            previewDropsTitleText.setText("Poprzednie dropy (${previews.size})")
            previewDropsTitleText.show()
            previewProductButton.show()
            // Replaces the page-back listener set in showDetails, so with previews present this
            // button shows a toast instead of moving the pager.
            previewProductButton.setOnClickListener {
                Toast.makeText(requireContext(), "poprzednie dropy", Toast.LENGTH_SHORT).show()
            }
        }

        // The top preview text and image show only for historical drops whose previewTopText is
        // non-empty. Every other case hides both.
        if (alertDetails.dropalert.status == DropAlert.Status.HISTORICIAL && !alertDetails.dropalert.previewTopText.isNullOrEmpty()) {
            previewTopText.setHtmlText(alertDetails.dropalert.previewTopText)
            previewTopText.show()
            previewTopImage.show()
        } else {
            previewTopText.hide()
            previewTopImage.hide()
        }
    }

    /**
     * Each apply block returns the image URL unchanged and toggles status views as a side effect.
     * Locked, can-unlock and NONE drops use the blurred image, while opened and historical drops
     * use the normal image.
     */
    private fun setTopImages(alertDetails: DropalertViewModel.ViewState.ShowDropAlertDetails) {
        with(binding) {
            val imageUrl = when (alertDetails.dropalert.status) {
                DropAlert.Status.NONE -> alertDetails.dropalert.dashboardInfo.blurredImageUrl
                DropAlert.Status.BLURRED_LOCKED -> {
                    alertDetails.dropalert.dashboardInfo.blurredImageUrl.apply {
                        statusImage.show()
                        statusImage.setImageResource(R.drawable.icon_dropalert_question)
                        unlockText.hide()
                    }
                }
                DropAlert.Status.BLURRED_CAN_UNLOCK -> {
                    alertDetails.dropalert.dashboardInfo.blurredImageUrl.apply {
                        statusImage.show()
                        statusImage.setImageResource(R.drawable.dropalert_unlock_icon)
                        unlockText.show()
                    }
                }
                DropAlert.Status.OPENED -> {
                    alertDetails.dropalert.dashboardInfo.normalImageUrl.apply {
                        statusImage.hide()
                        unlockText.hide()
                    }
                }
                DropAlert.Status.HISTORICIAL -> {
                    alertDetails.dropalert.dashboardInfo.normalImageUrl.apply {
                        statusImage.hide()
                        unlockText.hide()
                        timer.invisible()
                        title.invisible()
                    }
                }
            }
            // The chosen URL is loaded into the background image, whatever the status.
            Picasso.get().load(imageUrl).into(backgroundImage)

            // One parsed background colour tints the action bar, status bar and top container. The
            // status bar call gets the inverse of checkIsColorDark as its isDark flag.
            val color = alertDetails.dropalert.dashboardInfo.backgroundColor.saveParseColor()
            (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            activity?.setStatusBarColorRaw(color, isDark = !color.checkIsColorDark())
            topContainer.setBackgroundColor(color)
        }
    }


    /**
     * Section views start hidden on every render, so a drop with fewer sections leaves nothing
     * stale behind. Only the first two text sections are placed. For sections [Text, Image, Text,
     * Text], the first text fills the drop title, the second fills the images title, and the third
     * is counted but not shown.
     */
    private fun FragmentDropalertDetailsBinding.fillSections(
        alertDetails: DropalertViewModel.ViewState.ShowDropAlertDetails,
    ) {
        var textSectionCount = 0
        imagesPager.hide()
        imagePagerIndicator.hide()
        productsContainer.hide()
        dropAlertProductsInfo.hide()
        dropTitleText.hide()
        dropDetailsText.hide()
        imagesTitleText.hide()
        imagesDescriptionText.hide()
        // Set before the early return, so the saved marker reflects savedToDrop even for blurred
        // drops.
        dropAlertStatus.visibleIfTrue(alertDetails.dropalert.savedToDrop)

        // Blurred drops show no sections and leave howToGetContainer as it was.
        if (alertDetails.dropalert.status == DropAlert.Status.BLURRED_LOCKED || alertDetails.dropalert.status == DropAlert.Status.BLURRED_CAN_UNLOCK) {
            return
        }
        howToGetContainer.visibleIfTrue(alertDetails.dropalert.status != DropAlert.Status.HISTORICIAL)

        alertDetails.dropalert.sections.forEach { section ->
            when (section) {
                is DropAlert.Section.ImageSection -> {
                    imagesPager.show()
                    imagePagerIndicator.show()
                    imagesPager.adapter = imagesAdapter
                    imagesAdapter.submitList(section.images)
                    // A null outline provider gives the indicator no outline, so it casts no
                    // elevation shadow.
                    imagePagerIndicator.outlineProvider = null
                    // The old mediator is detached and the tab listeners cleared first. Without
                    // this, each re-render would stack another mediator and selection listener on
                    // the same views.
                    imagesMediator?.detach()
                    imagePagerIndicator.clearOnTabSelectedListeners()
                    imagePagerIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            tab.setIcon(R.drawable.slider_indicator_selected)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            tab.setIcon(R.drawable.slider_indicator_unselected)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                    // The listener is added before attaching. New tabs start with the unselected
                    // icon, and the listener swaps icons as the selection moves.
                    imagesMediator = TabLayoutMediator(imagePagerIndicator, imagesPager, true) { tab: TabLayout.Tab, _ ->
                        tab.setIcon(R.drawable.slider_indicator_unselected)
                    }.also { it.attach() }
                }
                is DropAlert.Section.ProductSection -> {
                    productsContainer.show()
                    dropAlertProductsInfo.show()
                    // If several product sections exist, the last one submitted is what the pager
                    // shows. Image sections behave the same way.
                    productAdapter.submitList(section.products)
                }
                is DropAlert.Section.TextSection -> {
                    when (textSectionCount) {
                        0 -> {
                            dropTitleText.show()
                            dropDetailsText.show()
                            dropTitleText.setText(section.title)
                            dropDetailsText.setText(section.description)
                        }
                        1 -> {
                            imagesTitleText.show()
                            imagesDescriptionText.show()
                            imagesTitleText.setText(section.title)
                            imagesDescriptionText.setText(section.description)
                        }
                    }
                    textSectionCount++
                }
            }
        }
    }

    /**
     * Attach and detach are forwarded so the manager steps only while the fragment is attached.
     * shouldTick checks the same condition.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        autoScrollManager.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        autoScrollManager.onDetach()
    }
}
