package pl.com.ralmetra.centauros.dashboardCatalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.wrapContent
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboardCatalog.adapter.CatalogCategoryAdapter
import pl.com.ralmetra.centauros.dashboardCatalog.fragment.DashboardCatalogV6Fragment
import pl.com.ralmetra.centauros.dashboardCatalog.viewModel.DashboardCatalogViewModel
import pl.com.ralmetra.centauros.databinding.ActivityDashboardCatalogBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer

private const val FILTER_CONTAINER_KEY = "CatalogV6Activity:FILTER_CONTAINER_KEY"
private const val FIXED_TITLE_KEY = "CatalogV6Activity:FIXED_TITILE_KEY"
private const val SHOW_TITLE = "ShowTitle"
private const val CARD_ID = "CardID"

@AndroidEntryPoint
class DashboardCatalogActivity : Hilt_DashboardCatalogActivity<DashboardCatalogViewModel>() {

    override val viewModelClass: Class<DashboardCatalogViewModel>
        get() = DashboardCatalogViewModel::class.java
    override val analyticsName: String
        get() = "Katalog"


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The content view is set from the binding before super.onCreate; layoutId stays 0, so the
        // layout comes only from the binding.
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        initViewModel()
        viewModel.loadAplaModule(cardID, apla)
        selectedNavigationItemId = R.id.nav_dashboard
        changeFragment(
            DashboardCatalogV6Fragment(),
            null,
            false,
            "katalog",
            true
        )
        binding.productCategory.adapter = categoryAdapter
    }
    private fun initViewModel() {
        (intent?.extras?.getSerializable(FILTER_CONTAINER_KEY) as? FilterContainer)?.let {
            viewModel.fixedFilterContainer = it
            viewModel.filtersLiveData.value = it
        }
        setObservable()
        // Only the first seasonal campaign id is looked up; with no campaign, an empty id is
        // passed.
        viewModel.getSeasonalCampaignNameByGuid(viewModel.filtersLiveData.value?.seasonalCampaignIds?.firstOrNull()?.id ?: "").observe(this) {
            updateTitle(it)
        }
    }

    private fun setObservable() {
        viewModel.categoryLiveData.observe(this){
            categoryAdapter.updateItems(it)
            changeToolbarSize()
        }

        viewModel.categoryName.observe(this) {
            updateTitle(it!!)
        }

        viewModel.filtersLiveData.observe(this) { filterContainer ->
            invalidateOptionsMenu()
            // With no category, the "all products" title shows when SHOW_TITLE is true or absent;
            // otherwise the empty title collapses the app bar.
            updateTitle(filterContainer.category?.name ?: if (intent?.getBooleanExtra(SHOW_TITLE, true) == true) getString(R.string.filter_category_all_products) else "")
            // Every filter change reloads the category list, which in turn resizes the toolbar.
            viewModel.loadAllCategories()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    // A fixed title passed in the intent always wins over the category title.
    private fun updateTitle(title: String?) {
        if (fixedTitle == null) {
            if (!title.isNullOrEmpty()) {
                handleCollapsedBar(title,true)
            } else {
                handleCollapsedBar("",false)
            }
        } else {
            binding.catalogCollapsingLayout.title = fixedTitle
        }
    }

    private fun  handleCollapsedBar(title: String?,expanded: Boolean){
        val value = TypedValue()

        binding.catalogCollapsingLayout.title = title

        binding.catalogAppBar.setExpanded(expanded)
        setScrollable(binding.catalogAppBar, expanded)
        val params = binding.catalogAppBar.layoutParams
        if(!expanded) {
            // If actionBarSize cannot be resolved, the app bar keeps its current height.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                // A collapsed bar is exactly one action bar tall, so only the toolbar row shows.
                params.height = TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
                binding.catalogAppBar.layoutParams = params
            }
        }else{
            params.height = wrapContent
            binding.catalogAppBar.layoutParams = params
        }
    }

    // Allows dragging the app bar only while it is scrollable.
    private fun setScrollable(appBarLayout: AppBarLayout, scrollable: Boolean) {
        val params: CoordinatorLayout.LayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // Reuses the existing behavior when there is one; the drag callback is replaced on every
        // call.
        val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()
        behavior.setDragCallback(object: AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return scrollable
            }
        })
        params.behavior = behavior
    }

    private fun changeToolbarSize() {
        // An empty category list hides the category row and uses the smaller bottom title margin.
        if (categoryAdapter.itemCount == 0) {
            binding.catalogCollapsingLayout.expandedTitleMarginBottom = resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_margin_bottom_empty_tags)
            binding.productCategory.visibility = View.GONE
        } else {
            binding.catalogCollapsingLayout.expandedTitleMarginBottom = resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_margin_bottom)
            binding.productCategory.visibility = View.VISIBLE
        }
    }

    val binding: ActivityDashboardCatalogBinding by lazy {
        ActivityDashboardCatalogBinding.inflate(layoutInflater)
    }

    private val fixedTitle: String? by lazy {
        intent?.extras?.getString(FIXED_TITLE_KEY)
    }

    val cardID: String? by lazy {
        intent?.extras?.getString(CARD_ID)
    }

    val apla: AplaModel? by lazy {
        // This key must match the one written in prepareIntent.
        intent?.extras?.getSerializable("APPLA_MODULE")?.let { it as? AplaModel}
    }


    override var layoutId = 0

    private val categoryAdapter: CatalogCategoryAdapter by lazy {
        CatalogCategoryAdapter {
            viewModel.selectCategory(it)
        }
    }

    companion object {
        /**
         * aplaModule has no default, so every caller must pass it, even as null.
         */
        fun prepareIntent(
            context: Context,
            filter: FilterContainer = FilterContainer(),
            fixedTitle: String? = null,
            showTitle: Boolean = true,
            cardID: String? = null,
            aplaModule: AplaModel?
        ): Intent {
            return Intent(context, DashboardCatalogActivity::class.java).apply {
                putExtra(FILTER_CONTAINER_KEY, filter)
                putExtra(FIXED_TITLE_KEY, fixedTitle)
                putExtra(SHOW_TITLE, showTitle)
                putExtra(CARD_ID, cardID)
                putExtra("APPLA_MODULE", aplaModule)
            }
        }

        fun start(
            context: Context,
            filerContainer: FilterContainer,
            fixedTitle: String? = null,
            cardID: String? = null,
            aplaModule: AplaModel? = null
        ) {
                // showTitle is not forwarded, so the default of true applies here.
                context.startActivity(
                    prepareIntent(
                        context,
                        filerContainer,
                        fixedTitle,
                        cardID = cardID,
                        aplaModule = aplaModule
                    )
                )
        }
    }
}
