/*
 * Shows one Amoya category: a header with background image and description, a short list of its
 * rituals, a horizontal strip of related rituals with filter buttons, and two carousels of
 * recommended products. The category arrives as a Parcelable extra under the key "category", and
 * the same key is read again for analytics and on close. onCreate sets up the window, binds the
 * header, builds both ritual adapters, then registers observers on the view model's three LiveData
 * streams, which fill lists and toggle the shared progress, scroll and background views. Product
 * taps open details, availability or dialogs, and basket taps run through listPlusClick and a
 * single held Disposable.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaRitualsAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualCategoryClose
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualFilter
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaCategoryActivityViewModel
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenTypes
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.EmptyDashboardElement
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.NewProductsAdapter
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraAmoyaCategoryBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.Failed
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.productsAddingAction.Working
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
internal class AmoyaCategoryActivity : Hilt_AmoyaCategoryActivity<AmoyaCategoryActivityViewModel, ActivityRalmetraAmoyaCategoryBinding>() {

    /**
     * Both ritual adapters are assigned in onCreate before setObservers, whose callbacks call
     * submitList on them.
     */
    private lateinit var amoyaRitualsAdapter: AmoyaRitualsAdapter
    private lateinit var amoyaRelatedRitualsAdapter: AmoyaRitualsAdapter

    override val viewModelClass: Class<AmoyaCategoryActivityViewModel> = AmoyaCategoryActivityViewModel::class.java

    companion object {
        /**
         * The intent carries no extras; a caller must add the AmoyaCategory under "category", or
         * onCreate loads nothing and leaves the header unbound.
         */
        fun newIntent(context: Context) = Intent(context, AmoyaCategoryActivity::class.java)
    }

    /**
     * Returns the first child of the content frame, which is the root of the inflated layout
     * rather than the frame itself.
     */
    override fun snackBarBaseView(): View = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    /**
     * The layout is inflated with attachToParent false, so attaching the root is left to whoever
     * calls this.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRalmetraAmoyaCategoryBinding = ActivityRalmetraAmoyaCategoryBinding.inflate(inflater, container, false)

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager
    /**
     * Holds the current add-to-list subscription so that a new tap or onDestroy can cancel it.
     */
    private var listPlusDisposable: Disposable? = null
    private var openProductId = 0

    @Inject
    lateinit var outlineApplier: DashboardCardOutlineApplier

    @Inject
    lateinit var dashboardAnalyticsManager: DashboardAnalyticsManager

    /**
     * Lazy, so the extra is read on first use. A category named "Rytuały Snu" gives "Amoya
     * kategoria rytuały snu". A missing category or name prints as "null" inside the template.
     */
    override val analyticsName: String by lazy {
        val category = intent.getParcelableExtra<AmoyaCategory>("category")
        "Amoya kategoria ${category?.name?.lowercase(Locale.ROOT)}"
    }

    /**
     * Lazy because binding is not usable while the activity is being constructed.
     * updateFilterSelection styles only the buttons in this list, so a new filter button must be
     * added here.
     */
    private val filterButtons by lazy {
        listOf(binding.filterAll, binding.filterVideo, binding.filterPodcast)
    }

    /**
     * Shared by both product carousels. insideAdapter is the carousel that must redraw when the
     * request ends, so each caller passes its own adapter.
     */
    protected fun listPlusClick(product: SliderProduct, fab: FloatingActionButton?,
                                pb: ProgressBar?, dashBoardElement: DashboardElement,
                                insideAdapter: NewProductsAdapter, index: Int) {
        // Disposing first keeps a single request alive. A quick second tap cancels the first
        // request's updates, even when it targets another product.
        listPlusDisposable?.dispose()
        // The second ScreenTypes argument is the element's analytics title with spaces replaced by
        // hyphens and lowercased, so "Nowe Produkty" becomes "nowe-produkty".
        listPlusDisposable = productAddingActionManager.addProductToList((activity as WebApiViewProvider),
            product, product, ScreenTypes(dashBoardElement.creativeName, dashBoardElement.analyticsTitle.replace(" ", "-").lowercase(Locale.ROOT)),
            null, screenName = "Amoya", productIndex = index).subscribe({ state ->
            when (state) {
                is Success -> {
                    // On both Success and Failed the icon state goes back to SHOW_ICON and the
                    // whole carousel is redrawn. Both callers here pass null for fab and pb, so
                    // those calls do nothing for them.
                    product.basketIconState = BasketIconState.SHOW_ICON
                    fab?.changeSelection(false, false)
                    pb?.hide()
                    insideAdapter.notifyDataSetChanged()
                }
                is Failed -> {
                    product.basketIconState = BasketIconState.SHOW_ICON
                    pb?.hide()
                    insideAdapter.notifyDataSetChanged()
                }
                is Working -> pb?.show()
                else -> pb?.hide()
            }
        })
    }

    /**
     * Created on first access, which happens only when a ProductDataLoaded state has a non-empty
     * recommended list. EmptyDashboardElement("") serves as the adapter's current element, and
     * each callback reads ids and titles from the dashboardElement it is given.
     */
    private val productsAdapter: NewProductsAdapter by lazy {
        NewProductsAdapter(favoriteHelper).apply {
            currentDashboardElement = EmptyDashboardElement("")
            dashboardProductActionListener = object : NewProductsAdapter.DashboardProductActionListener {
                override fun onProductClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                    ProductActivity.start(
                        this@AmoyaCategoryActivity.context,
                        product.id,
                        dashboardElement.id,
                        dashboardElement.analyticsTitle,
                    )
                }

                override fun onAddToBasketClick(
                    product: SliderProduct,
                    dashboardElement: DashboardElement,
                    insideAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
                    index: Int
                ) {
                    // Passes productsAdapter itself so this carousel, not the other one, is
                    // redrawn when the request finishes.
                    this@AmoyaCategoryActivity.listPlusClick(product, null, null,
                        dashboardElement, productsAdapter, index)
                }

                // Favourites are reported with ScreenType.DASHBOARD_HOME and card info built from
                // the element's id and analytics title, the same as in otherProductsAdapter.
                override fun onAddToFavouriteClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                    (this@AmoyaCategoryActivity as BaseActionListener).onClickAddToFavorite(
                        product, null, ScreenType.DASHBOARD_HOME, DashboardCardInfo(dashboardElement.id, dashboardElement.analyticsTitle), null, index = index)
                }

                override fun onAvailabilityClick(product: SliderProduct) {
                    // Opens the shop list in show-only mode for the converted product, with
                    // request code 0 and no transition options.
                    startActivityForResultWithTransition(
                        ShopsActivity.prepareIntent(
                            context = this@AmoyaCategoryActivity.context,
                            isShowOnly = true,
                            product = product.toProduct()
                        ),
                        0,
                        null
                    )
                }

                override fun onClickOmnibus(text: String) {
                    OmnibusDialog(text).show(supportFragmentManager, "DIALOG")
                }

                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    CmpDialog(text).show(supportFragmentManager, "DIALOG")
                }
            }
        }
    }

    /**
     * Matches productsAdapter callback for callback. The only difference is that
     * onAddToBasketClick passes otherProductsAdapter, so the second carousel redraws after its own
     * basket taps.
     */
    private val otherProductsAdapter: NewProductsAdapter by lazy {
        NewProductsAdapter(favoriteHelper).apply {
            currentDashboardElement = EmptyDashboardElement("")
            dashboardProductActionListener = object : NewProductsAdapter.DashboardProductActionListener {
                override fun onProductClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                    ProductActivity.start(
                        this@AmoyaCategoryActivity.context,
                        product.id,
                        dashboardElement.id,
                        dashboardElement.analyticsTitle,
                    )
                }

                override fun onAddToBasketClick(
                    product: SliderProduct,
                    dashboardElement: DashboardElement,
                    insideAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
                    index: Int
                ) {
                    this@AmoyaCategoryActivity.listPlusClick(product, null, null,
                        dashboardElement, otherProductsAdapter, index)
                }

                override fun onAddToFavouriteClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                    (this@AmoyaCategoryActivity as BaseActionListener).onClickAddToFavorite(
                        product, null, ScreenType.DASHBOARD_HOME, DashboardCardInfo(dashboardElement.id, dashboardElement.analyticsTitle), null, index = index)
                }

                override fun onAvailabilityClick(product: SliderProduct) {
                    startActivityForResultWithTransition(
                        ShopsActivity.prepareIntent(
                            context = this@AmoyaCategoryActivity.context,
                            isShowOnly = true,
                            product = product.toProduct()
                        ),
                        0,
                        null
                    )
                }

                override fun onClickOmnibus(text: String) {
                    OmnibusDialog(text).show(supportFragmentManager, "DIALOG")
                }

                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    CmpDialog(text).show(supportFragmentManager, "DIALOG")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge under transparent status and navigation bars. checkDarkMode then
        // picks icon contrast, because the bars no longer have their own background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        checkDarkMode()

        val category = intent.getParcelableExtra<AmoyaCategory>("category")
        // loadData is the only trigger for the view model streams here. Without a category no
        // state is ever posted, and the screen keeps its initial layout.
        category?.let { viewModel.loadData(it) }
        category?.let {
            Glide.with(context)
                .load(it.design.mediumBackground)
                .into(binding.backgroundImage)
            binding.categoryTitle.text = it.name
            binding.categoryNameTop.text = it.name
            // content is nullable, so a missing content block clears the description text.
            binding.categoryDescription.text = it.content?.description
        }
        setListeners(category)

        // The vertical gradient runs from the category background colour at the top to white.
        // cornerRadius is in pixels, so 20f is not scaled by screen density.
        val gradientColors = intArrayOf(
            resources.getColor(R.color.amoya_category_background),
            resources.getColor(R.color.white)
        )

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )

        gradientDrawable.cornerRadius = 20f
        binding.backgroundGradient.background = gradientDrawable
        // The rituals list scrolls vertically and the related list horizontally, which is why the
        // spacing below is added at the bottom for one and on the right for the other.
        binding.ritualsList.layoutManager = LinearLayoutManager(this)
        binding.relatedRitualsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Both ritual adapters open the same ritual screen. The third argument differs only in its
        // suffix ("lista" or "powiązane"), and isSmall picks the compact item style for the
        // related strip.
        amoyaRitualsAdapter = AmoyaRitualsAdapter(
            { ritual ->
                startActivity(AmoyaRitualActivity.newIntent(
                    this@AmoyaCategoryActivity.context,
                    ritual,
                    "rytuał-${category?.name?.lowercase(Locale.ROOT)}-lista"
                ))
            },
            isSmall = false
        )

        amoyaRelatedRitualsAdapter = AmoyaRitualsAdapter(
            { ritual ->
                startActivity(AmoyaRitualActivity.newIntent(
                    this@AmoyaCategoryActivity.context,
                    ritual,
                    "rytuał-${category?.name?.lowercase(Locale.ROOT)}-powiązane"
                ))
            },
            isSmall = true
        )

        binding.ritualsList.adapter = amoyaRitualsAdapter
        binding.relatedRitualsList.adapter = amoyaRelatedRitualsAdapter
        // One dimension is used for both lists: as bottom spacing in the vertical list and right
        // spacing in the horizontal one.
        val spacingDp = resources.getDimensionPixelSize(R.dimen.amoya_rituals_spacing)
        binding.ritualsList.addItemDecoration(ItemSpacingDecoration(bottom = spacingDp))
        binding.relatedRitualsList.addItemDecoration(ItemSpacingDecoration(right = spacingDp))
        // LiveData delivers only once the activity reaches STARTED, so observers registered here
        // first fire after both lateinit adapters and the list decorations are set.
        setObservers()
        // Each filter button restyles itself first, then asks the view model to filter, then logs
        // the screen name with the filter label. null in applyFilter means no filter.
        binding.filterAll.setOnClickListener {
            updateFilterSelection(binding.filterAll)
            viewModel.selectedFilter = null
            viewModel.applyFilter(null)
            analyticsHelper?.logEvent(AmoyaRitualFilter("Amoya kategoria ${category?.name?.lowercase(Locale.ROOT)}", "Wszystkie"))
        }
        binding.filterVideo.setOnClickListener {
            updateFilterSelection(binding.filterVideo)
            viewModel.applyFilter("Video")
            analyticsHelper?.logEvent(AmoyaRitualFilter("Amoya kategoria ${category?.name?.lowercase(Locale.ROOT)}", "Video"))
        }
        binding.filterPodcast.setOnClickListener {
            updateFilterSelection(binding.filterPodcast)
            viewModel.applyFilter("Podcast")
            analyticsHelper?.logEvent(AmoyaRitualFilter("Amoya kategoria ${category?.name?.lowercase(Locale.ROOT)}", "Podcast"))
        }
    }

    /**
     * No extra setup is done on this hook. All initialisation lives in onCreate.
     */
    override fun activityCrated() = Unit

    override fun onDestroy() {
        val category = intent.getParcelableExtra<AmoyaCategory>("category")
        // The close event is sent only when the extra and its name are present. Its last argument
        // is always "back_button".
        if (category?.name != null) {
            analyticsHelper?.logEvent(
                AmoyaRitualCategoryClose(
                    "Amoya kategoria ${category.name.lowercase(Locale.ROOT)}",
                    category.name,
                    "back_button"
                )
            )
        }
        // Cancels any running add-to-list request so its callbacks cannot touch views or adapters
        // after destruction.
        listPlusDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * All three streams share progress, scroll and backgroundImage. Loading from any stream hides
     * the content. Only the rituals stream's loaded or error state shows it again, and the product
     * error state hides only the progress.
     */
    private fun setObservers() {
        viewModel.ritualsLiveData.observe(this) { state ->
            when (state) {
                is AmoyaCategoryActivityViewModel.ViewState.Loading -> {
                    binding.progress.show()
                    binding.scroll.hide()
                    binding.backgroundImage.hide()
                }

                is AmoyaCategoryActivityViewModel.ViewState.RitualsDataLoaded -> {
                    binding.progress.hide()
                    binding.scroll.show()
                    binding.backgroundImage.show()
                    // Only the first three rituals are listed here. With five rituals, three rows
                    // appear and showAll is shown. With exactly three, showAll stays hidden.
                    val rituals = state.rituals.take(3)//to show 3 first rituals
                    amoyaRitualsAdapter.submitList(rituals)
                    val ritualsSize = state.rituals.size
                    if (ritualsSize > 3) {
                        binding.showAll.show()
                    } else {
                        binding.showAll.hide()
                    }
                }

                is AmoyaCategoryActivityViewModel.ViewState.Error -> {
                    binding.progress.hide()
                    binding.scroll.show()
                    binding.backgroundImage.show()
                    // On error the header and scroll come back, but the ritual list stays hidden.
                    // Nothing in this file shows the list again.
                    binding.ritualsList.hide()
                }
            }
        }

        viewModel.relatedRitualsLiveData.observe(this) { state ->
            when(state) {
                is AmoyaCategoryActivityViewModel.ViewStateRelated.Loading -> {
                    binding.progress.show()
                    binding.scroll.hide()
                    binding.backgroundImage.hide()
                }
                is AmoyaCategoryActivityViewModel.ViewStateRelated.RitualsDataLoaded -> {
                    amoyaRelatedRitualsAdapter.submitList(state.rituals)
                }
                is AmoyaCategoryActivityViewModel.ViewStateRelated.Error -> {
                    binding.relatedRitualsList.hide()
                }
                is AmoyaCategoryActivityViewModel.ViewStateRelated.Empty -> {
                    binding.relatedRitualsList.hide()
                    binding.relatedRitualsTitle.hide()
                    binding.filterContainer.hide()
                }
            }
        }

        viewModel.productsLiveData.observe(this) { state ->
            when (state) {
                is AmoyaCategoryActivityViewModel.ViewStateProduct.Loading -> {
                    binding.progress.show()
                    binding.scroll.hide()
                    binding.backgroundImage.hide()
                }
                is AmoyaCategoryActivityViewModel.ViewStateProduct.ProductDataLoaded -> {
                    val recommendedProducts = state.productResponse.recommendedProducts
                    // The adapter is created and attached only when the list has items, so an
                    // empty result never builds the lazy adapter.
                    if (recommendedProducts.isEmpty()) {
                        binding.recommendedAmoyaProductsTitle.hide()
                        binding.recommendedProductList.hide()
                    } else {
                        // The recommended title text is set only in this branch, after the list is
                        // submitted. An empty result hides the title instead.
                        productsAdapter.submitList(recommendedProducts, null)
                        binding.recommendedProductList.adapter = productsAdapter
                        binding.recommendedAmoyaProductsTitle.text = state.productResponse.recommendedDescriptionText
                    }

                    val otherProducts = state.productResponse.recommendedOtherProducts
                    if (otherProducts.isEmpty()) {
                        binding.recommendedOtherProductsTitle.hide()
                        binding.recommendedOtherProductList.hide()
                    } else {
                        binding.recommendedOtherProductsTitle.text = state.productResponse.recommendedOtherDescriptionText
                        otherProductsAdapter.submitList(otherProducts, null)
                        binding.recommendedOtherProductList.adapter = otherProductsAdapter
                    }
                }
                is AmoyaCategoryActivityViewModel.ViewStateProduct.Error -> {
                    binding.progress.hide()
                    binding.recommendedAmoyaProductsTitle.hide()
                    binding.recommendedOtherProductsTitle.hide()
                    binding.recommendedOtherProductList.hide()
                    binding.recommendedProductList.hide()
                }
            }
        }
    }

    private fun setListeners(category: AmoyaCategory?) {
        binding.backArrow.setOnClickListener { finish() }
        binding.showAll.setOnClickListener {
            // A null category makes the let return null, and that null is passed to startActivity.
            startActivity(category?.let { AmoyaAllRitualsActivity.newIntent(this@AmoyaCategoryActivity.context, it) })
        }

        // The threshold is the scroll distance over which the top bar fades in. With a threshold
        // of 300px, scrollY 150 gives alpha 0.5, and anything from 300 on gives 1.
        val scrollThreshold = resources.getDimensionPixelSize(R.dimen.spacing_108)
        binding.scroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val progress = (scrollY.toFloat() / scrollThreshold).coerceIn(0f, 1f)
            binding.backHeader.alpha = progress
            binding.categoryNameTop.alpha = progress
        })
    }

    private fun checkDarkMode() {
        // A light bar appearance means dark icons. Dark mode therefore turns it off so icons stay
        // light over dark content, and light mode turns it on.
        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
    }

    /**
     * Exactly one button in filterButtons gets the selected look, and all others are reset. A
     * button not in the list is never styled.
     */
    private fun updateFilterSelection(selectedButton: TextView) {
        filterButtons.forEach { button ->
            if (button == selectedButton) {
                button.background = ContextCompat.getDrawable(this, R.drawable.amoya_button_selected_background)
                // setTextAppearance can replace the typeface set by the style, so the bold or
                // normal typeface is set after it to make sure it applies.
                button.setTextAppearance(R.style.Labels_Medium_Bolder)
                button.setTypeface(null, Typeface.BOLD)
            } else {
                button.background = ContextCompat.getDrawable(this, R.drawable.amoya_button_unselected_background)
                button.setTextAppearance(R.style.Labels_Medium)
                button.setTypeface(null, Typeface.NORMAL)
            }
            // Refreshes the drawable state so the newly assigned background reflects the button's
            // current state.
            button.refreshDrawableState()
        }
    }

}
