/*
 * Screen that hosts CatalogV6Fragment for a product catalog. The start overloads and prepareIntent
 * pack the filter container, title options, dashboard element, card id, source screen, apla module
 * and card info into intent extras. activityCrated reads those extras into CatalogViewModel and
 * then shows the fragment. View-model filter changes refresh the filter-count badge and the
 * toolbar title, and the app bar collapses when there is no usable title. Tapping the filter
 * action opens FilterActivityV7 for a result, and an accepted result is fed back into the view
 * model.
 */
package pl.com.ralmetra.centauros.catalogV6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.wrapContent
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.catalogV6.fragments.CatalogV6Fragment
import pl.com.ralmetra.centauros.catalogV6.viewModels.CatalogViewModel
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityCatalogV6Binding
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.utils.EventObserver

private const val FIXED_TITILE_KEY = "CatalogV6Activity:FIXED_TITILE_KEY"

private const val FILTER_CONTAINER_KEY = "CatalogV6Activity:FILTER_CONTAINER_KEY"

private const val OPEN_FILTERS_REQUEST_CODE = 1

private const val DASHBOARD_CARD_INFO = "DashboardCardInfo"

private const val SHOW_TITLE = "ShowTitle"

private const val APLA_MODULE = "APLA_MODULE"

private const val DASHBOARD_ELEMENT = "DashboardElement"

private const val SOURCE_SCREEN_NAME = "SOURCE_SCREEN_NAME"

private const val SOURCE_SCREEN_ID = "SOURCE_SCREEN_ID"

private const val CARD_ID = "CARD_ID"

@AndroidEntryPoint
class CatalogV6Activity : Hilt_CatalogV6Activity<CatalogViewModel, ActivityCatalogV6Binding>() {
    /**
     * Built lazily from the filter container's category path and category name. For example, path
     * [A, B] with category C gives "Katalog Wszystkie kategorie > A > B > C". Without a container,
     * both parts are empty strings.
     */
    override val analyticsName: String by lazy {
        val filterContainer: FilterContainer? = intent?.extras?.getSerializable(
            FILTER_CONTAINER_KEY
        ) as? FilterContainer
        val categoryPath: String =
            filterContainer?.categoryPath?.joinToString(separator = " > ") {
                // Path entries without a name become empty segments, so the separators are kept.
                it.name ?: ""
            } ?: ""
        val categoryName: String = filterContainer?.category?.name ?: ""

        "Katalog Wszystkie kategorie > $categoryPath > ${categoryName}"
    }

    override val viewModelClass: Class<CatalogViewModel>
        get() = CatalogViewModel::class.java

    companion object {
        /**
         * Public, so other screens can use the same key for the serialized FilterContainer extra.
         */
        const val FILTER_CONTAINER_KEY = "CatalogV6Activity:FILTER_CONTAINER_KEY"
        private const val FIXED_TITLE_KEY = "CatalogV6Activity:FIXED_TITILE_KEY"
        const val TIMER_ELEMENT = "DashboardElement"
        const val CARD_ID = "CARD_ID"
        /**
         * prepareIntent writes cardID under both this key and CARD_ID. This activity reads it back
         * only through CARD_ID.
         */
        const val DASHBOARD_CARD_ID = "DASHBOARD_CARD_ID"
        const val SHOW_TITLE = "ShowTitle"
        /**
         * The source screen is stored as a separate id and name so that initViewModel can rebuild
         * a screen type that is not a ScreenType entry.
         */
        private const val SOURCE_SCREEN_TYPE = "SOURCE_SCREEN_ID"
        private const val SOURCE_SCREEN_TYPE_NAME = "SOURCE_SCREEN_NAME"
        private const val APLA_MODULE = "APLA_MODULE"
        const val DASHBOARD_CARD_INFO = "DashboardCardInfo"

        /**
         * Entry point for dashboard navigation. The source screen is always ScreenType.OTHER, and
         * showTitle keeps its default of true.
         */
        fun start(
            context: Context, filerContainer: FilterContainer, fixedTitle: String? = null,
            element: DashboardElement?,
            cardID: String?,
            aplaModule: AplaModel?,
            dashboardCardInfo: DashboardCardInfo?
        ) {
            context.startActivity(
                prepareIntent(
                    context, filerContainer, fixedTitle,
                    element = element,
                    cardID = cardID,
                    sourceScreenType = ScreenType.OTHER,
                    aplaModule = aplaModule,
                    dashboardCardInfo = dashboardCardInfo
                )
            )
        }

        fun start(
            context: Context,
            filerContainer: FilterContainer,
            fixedTitle: String? = null,
            sourceScreenType: ScreenType = ScreenType.OTHER
        ) {
            context.startActivity(
                prepareIntent(
                    context,
                    filerContainer,
                    fixedTitle,
                    sourceScreenType = sourceScreenType
                )
            )
        }

        /**
         * Opens the catalog with an empty FilterContainer, meaning no category or filters are
         * preselected.
         */
        fun start(
            context: Context,
            fixedTitle: String? = null,
            sourceScreenType: ScreenType = ScreenType.OTHER
        ) {
            context.startActivity(
                prepareIntent(
                    context,
                    FilterContainer(),
                    fixedTitle,
                    sourceScreenType = sourceScreenType
                )
            )
        }

        /**
         * Every extra is written, even when its value is null. The readers use safe casts or
         * getString defaults, so null values fall back the same way missing ones would.
         */
        fun prepareIntent(
            context: Context,
            filter: FilterContainer = FilterContainer(),
            fixedTitle: String? = null,
            showTitle: Boolean = true,
            element: DashboardElement? = null,
            cardID: String? = null,
            sourceScreenType: IScreenType = ScreenType.OTHER,
            aplaModule: AplaModel? = null,
            dashboardCardInfo: DashboardCardInfo? = null
        ): Intent {
            return Intent(context, CatalogV6Activity::class.java).apply {
                putExtra(FILTER_CONTAINER_KEY, filter)
                putExtra(FIXED_TITLE_KEY, fixedTitle)
                putExtra(SHOW_TITLE, showTitle)
                putExtra(TIMER_ELEMENT, element)
                putExtra(DASHBOARD_CARD_ID, cardID)
                putExtra(CARD_ID, cardID)
                // The id is what initViewModel matches against ScreenType entries. The name is
                // used only when no entry matches.
                putExtra(SOURCE_SCREEN_TYPE, sourceScreenType.typeId)
                putExtra(SOURCE_SCREEN_TYPE_NAME, sourceScreenType.typeName)
                putExtra(APLA_MODULE, aplaModule)
                putExtra(DASHBOARD_CARD_INFO, dashboardCardInfo)
            }
        }
    }

    /**
     * The fixed title is kept only if it passes isValidTitle; otherwise it is null, and
     * updateTitle falls back to the title derived from the filters.
     */
    private val fixedTitle: String? by lazy {
        val title = intent?.extras?.getString(FIXED_TITLE_KEY)
        if (isValidTitle(title)) intent?.extras?.getString(FIXED_TITLE_KEY) else null
    }

    private val cardID: String? by lazy {
        val id = intent?.extras?.getString(CARD_ID)
        id
    }

    private val aplaModel: AplaModel? by lazy {
        val aplaModel = intent?.extras?.getSerializable(APLA_MODULE) as? AplaModel
        aplaModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityCatalogV6Binding {
        return ActivityCatalogV6Binding.inflate(inflater, container, false)
    }

    /**
     * A title is valid when it is non-empty and contains neither "_" nor "-". "Promocje" passes,
     * while "promo_2", "" and null fail.
     */
    private fun isValidTitle(title: String?): Boolean {
        return title?.isNotEmpty() == true && (!title.contains("_") && !title.contains("-"))
    }

    override fun snackBarBaseView() = binding.rootView

    /**
     * The toolbar is set up first because the observers registered in initViewModel write to
     * binding.toolbar. The fragment is added after the view model has received the intent data and
     * the analytics name.
     */
    override fun activityCrated() {
        setupToolbar()
        setupStatusBar()
        initViewModel()
        viewModel.loadAplaModule(cardID, aplaModel)
        selectedNavigationItemId = R.id.nav_search
        viewModel.analyticsName = analyticsName
        changeFragment(
            fragment = CatalogV6Fragment(),
            tag = "katalog",
            addToBackStack = false,
            analyticsName = null
        )
    }

    private fun setupStatusBar() {
        setStatusBarColor(R.color.base_01_elevation)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_catalog, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The action view is cast without a check. The badge shows filterCountForFilter of the
        // current filters, or 0 when none are loaded yet. A click goes through the view model,
        // which answers by emitting observeOpenFiltersEvent.
        val filterTopBarView = menu?.findItem(R.id.catalog_filters)?.actionView as FilterTopBarView
        filterTopBarView.setCount(((viewModel.filtersLiveData.value as FilterContainer?)?.filterCountForFilter()) ?: 0)
        filterTopBarView.setOnClickListener { viewModel.openFilters() }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // SRC_ATOP keeps the icon's shape but paints all of it in the given colour.
        binding.toolbar.navigationIcon?.setColorFilter(
            resources.getColor(R.color.black_opacity60white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Each serializable extra is read with a safe cast, so a missing extra or one of the wrong
     * type leaves the view model's current value in place.
     */
    private fun initViewModel() {
        (intent?.extras?.getSerializable(FILTER_CONTAINER_KEY) as? FilterContainer)
            ?.let {
                viewModel.setFilterContainer(it)
            }
        (intent?.extras?.getSerializable(TIMER_ELEMENT) as? TimerDashboardElement)
            ?.let { viewModel.timerElement = it }
        (intent?.extras?.getSerializable(DASHBOARD_CARD_INFO) as? DashboardCardInfo)
            ?.let {
                viewModel.dashboardCardInfo = it
            }
        // getString with a default returns CATALOG's id when the key is missing or holds null. The
        // run branch is therefore reached only when the intent has no extras at all.
        intent?.extras?.getString(SOURCE_SCREEN_TYPE, ScreenType.CATALOG.typeId)?.let { typeId ->
            val screenType = ScreenType.entries.firstOrNull { it.typeId == typeId } ?: object : IScreenType {
                override val typeName: String = intent?.extras?.getString(SOURCE_SCREEN_TYPE_NAME, "") ?: ""
                override val typeId: String = typeId
            }
            viewModel.sourceScreenType = screenType
        } ?: run {
            viewModel.sourceScreenType = ScreenType.CATALOG
        }

        // The menu and title are refreshed only when the available filters are already loaded; a
        // filters change that arrives earlier is skipped.
        viewModel.filtersLiveData.observe(this) { filters ->
            viewModel.availableFiltersLiveData.value?.let {
                invalidateOptionsMenu()
                updateTitle(getTitle(filters))
            }
        }
        // The campaign id is read once, here: it is the first seasonal campaign in the current
        // filters, or an empty string when there is none. A non-empty campaign name then replaces
        // the toolbar title.
        viewModel.getSeasonalCampaignNameByGuid(
            (viewModel.filtersLiveData.value as FilterContainer?)?.seasonalCampaignIds?.firstOrNull()?.id ?: ""
        ).observe(this) { seasonalCampainName: String? ->
            seasonalCampainName?.let {
                if (seasonalCampainName.isNotEmpty()) {
                    updateTitle(it)
                }
            }
        }
        // wasChangeProduct is cleared before the filter screen opens and set again in
        // onActivityResult. Request code 1 matches the check there.
        viewModel.observeOpenFiltersEvent.observe(this, EventObserver { container ->
            viewModel.wasChangeProduct = false
            startActivityForResult(
                FilterActivityV7.createFilterIntent(
                    this,
                    container,
                    viewModel.availableFiltersLiveData.value,
                    viewModel.resolveAnalyticsListTypeName(),
                    viewModel.sourceScreenType.typeId
                ),
                1,
            )
        })
    }

    /**
     * Title priority: first the category name with the "Wszystko: " prefix removed, so "Wszystko:
     * Buty" becomes "Buty". Otherwise the all-products string, when SHOW_TITLE is true and the
     * filters do not come from brands. Otherwise an empty string.
     */
    private fun getTitle(filterContainer: FilterContainer) =
        filterContainer.category?.name?.let {
            // nazwa kategorii bez prefiksu "Wszystko: "
            filterContainer.category?.name?.replace("Wszystko: ", "") ?: ""
        } ?: intent?.let {
            if (it.getBooleanExtra(SHOW_TITLE, true) && !filterContainer.isFromBrands) {
                getString(R.string.filter_category_all_products)
            } else {
                ""
            }
        } ?: ""

    /**
     * A valid fixed title always wins and leaves the app bar as it is. Otherwise a valid derived
     * title expands the bar, and an invalid one such as "" or "A-Z" collapses it with an empty
     * title.
     */
    private fun updateTitle(title: String?) {
            if (!isValidTitle(fixedTitle)) {
            if (!isValidTitle(title)) {
                handleCollapsedBar("", expanded = false)
                return
            }
        handleCollapsedBar(title, expanded = true)
        } else {
            binding.toolbar.title = fixedTitle
        }
    }

    /**
     * Collapsed means the height is pinned to the theme's actionBarSize and dragging is disabled.
     * Expanded means wrap-content height with dragging allowed. If the attribute cannot be
     * resolved, the height stays unchanged.
     */
    private fun handleCollapsedBar(
        title: String?,
        expanded: Boolean
    ) {
        val typedValue = TypedValue()

        binding.toolbar.title = title
        binding.appBar.setExpanded(expanded)
        setScrollable(binding.appBar, expanded)
        val layoutParams = binding.appBar.layoutParams
        if (!expanded) {
            if (theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true
                )
            ) {
                // Converts the attribute's dimension value to pixels for the current display
                // density.
                layoutParams.height = TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
                binding.appBar.layoutParams = layoutParams
            }
        } else {
            layoutParams.height = wrapContent
            binding.appBar.layoutParams = layoutParams
        }
    }

    /**
     * Reuses the existing AppBarLayout.Behavior or creates one. The drag callback is replaced on
     * every call, so the most recent scrollable value decides whether the bar can be dragged.
     */
    private fun setScrollable(appBarLayout: AppBarLayout, scrollable: Boolean) {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = scrollable
        })
        params.behavior = behavior
    }

    /**
     * Handles only request code 1 with RESULT_OK. The new filters come from the "FILTER_CONTAINER"
     * extra and are marked as changed before they are applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val filter = data?.getSerializableExtra("FILTER_CONTAINER") as? FilterContainer
            viewModel.wasChangeProduct = true
            viewModel.onFilterApplied(filter!!)
        }
    }
}
