/*
 * Shows a screen of rituals with a vertical list that loads more pages, a horizontal recommended
 * row, and a row of category filter chips built at runtime. The view model's LiveData streams
 * drive what is visible. The scroll listener asks the view model for the next page, and a chip
 * click passes the chosen category id back to it. onCreate must build the adapters before the
 * observers start, because the observers use them. Closing through the back button or system back
 * logs how many whole seconds the screen was open.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaRitualsAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualFilter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionNewestClose
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaRecentlyAddedContentViewModel
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaRecentlyAddedContentBinding
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaRecentylAddedContentActivity :
    Hilt_AmoyaRecentylAddedContentActivity<AmoyaRecentlyAddedContentViewModel, ActivityAmoyaRecentlyAddedContentBinding>() {
    companion object {

        /**
         * The intent carries no extras, so the screen depends only on its view model for content.
         */
        fun newIntent(context: Context) =
            Intent(context, AmoyaRecentylAddedContentActivity::class.java)
    }

    override val analyticsName = "Amoya wszystkie treści"
    /**
     * Set in onCreate and read by getActivityTimeSec, so close events measure time from screen
     * creation.
     */
    private var startMs: Long = 0L


    private lateinit var amoyaRitualsAdapter: AmoyaRitualsAdapter
    private lateinit var amoyaRelatedRitualsAdapter: AmoyaRitualsAdapter


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityAmoyaRecentlyAddedContentBinding {
        return ActivityAmoyaRecentlyAddedContentBinding.inflate(inflater, container, false)
    }

    override val viewModelClass: Class<AmoyaRecentlyAddedContentViewModel> =
        AmoyaRecentlyAddedContentViewModel::class.java
    /**
     * Uses integer division, so partial seconds are dropped; 95,400 ms after start gives 95.
     */
    private fun getActivityTimeSec(): Int =
        ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses elapsedRealtime rather than wall-clock time, so changes to the device clock do not
        // skew the measured duration.
        startMs = SystemClock.elapsedRealtime()

        // Draws edge to edge behind transparent system bars, so the bottom inset has to be handled
        // by hand in the listener below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // The icon-colour flags are the inverse of the theme: in dark mode light icons are kept,
        // otherwise dark icons are used so they stay readable on a light background.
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
        binding.backButton.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionNewestClose(
                getActivityTimeSec(),
                "back_button"))

            finish()
        }

        val bottom = resources.getDimensionPixelSize(R.dimen.spacing_30)
        // The cast assumes the scroll view sits in a ConstraintLayout. The bottom margin is the
        // navigation-bar height plus spacing_30; for example, a 63 px bar and 90 px spacing give
        // 153 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scroll) { v, insets ->
            val bottomMargin =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + bottom
            (v.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            v.requestLayout()
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // The adapters must exist before the observers run, because the observers call submitList
        // on these lateinit fields.
        initRecyclerViews()
        observeRituals()
        observeCategories()
    }

    /**
     * This logs the same close event with the same source string as the on-screen back button, but
     * only after super has handled the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analyticsHelper?.logEvent(AmoyaSectionNewestClose(getActivityTimeSec(), "back_button"))
    }

    private fun initRecyclerViews() {
        binding.ritualsList.layoutManager = LinearLayoutManager(this)
        binding.relatedRitualsList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            // Both adapters open the same ritual screen and differ only in the source tag passed
            // along and in the isSmall layout flag.
            amoyaRitualsAdapter = AmoyaRitualsAdapter(
            onRitualClick = { ritual ->
                startActivity(
                    AmoyaRitualActivity.newIntent(
                        context,
                        ritual,
                        "ostatnio-dodane-pozostałe"
                    )
                )
            },
            isSmall = false

        )
            amoyaRelatedRitualsAdapter = AmoyaRitualsAdapter(
            onRitualClick = { ritual ->
                startActivity(
                    AmoyaRitualActivity.newIntent(
                        context,
                        ritual,
                        "ostatnio-dodane-rekomendowane"
                    )
                )
            },
            isSmall = true
        )


        binding.ritualsList.adapter = amoyaRitualsAdapter
        binding.relatedRitualsList.adapter = amoyaRelatedRitualsAdapter

        val itemSpacing =
            resources.getDimensionPixelSize(R.dimen.amoya_rituals_spacing)

        // The vertical list gets spacing above each item and the horizontal row gets spacing to
        // the right, matching each scroll direction.
        binding.ritualsList.addItemDecoration(
            ItemSpacingDecoration(
                top = itemSpacing
            )
        )
        binding.relatedRitualsList.addItemDecoration(
            ItemSpacingDecoration(
                right = itemSpacing
            )
        )
        // Load the next page once the last item is fully visible
        binding.ritualsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs for every scroll change, so each further scroll while the last item stays
            // fully visible calls loadRituals again.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val lm = rv.layoutManager as LinearLayoutManager
                val lastVisible = lm.findLastCompletelyVisibleItemPosition()

                val total = amoyaRitualsAdapter.getItemCount()
                // The total > 0 check keeps an empty list, where both values would be -1, from
                // triggering a load. With 20 items, fully showing position 19 requests the next
                // page.
                if (total > 0 && lastVisible == total - 1) {
                    viewModel.loadRituals()
                }
            }
        })


    }

    private fun observeRituals() {
        // Error leaves emptyList as it was, and Loading only shows the spinner without hiding the
        // current list.
        viewModel.ritualsLiveData.observe(this) { state ->
            when (state) {
                is AmoyaRecentlyAddedContentViewModel.ViewState.Error -> {
                    binding.progress.hide()
                    binding.ritualsList.hide()
                }
                AmoyaRecentlyAddedContentViewModel.ViewState.Loading -> {
                    binding.progress.show()
                }

                is AmoyaRecentlyAddedContentViewModel.ViewState.RitualsLoaded -> {
                    binding.progress.hide()
                    binding.emptyList.hide()
                    binding.ritualsList.show()
                    amoyaRitualsAdapter.submitList(state.rituals)
                }
                // emptyList is shown here and hidden again when rituals are loaded.
                AmoyaRecentlyAddedContentViewModel.ViewState.ListEmpty -> {
                    binding.emptyList.show()
                    binding.progress.hide()
                    binding.ritualsList.hide()
                }
            }
        }

        viewModel.recommendedRitualsLiveData.observe(this) { state ->
            when (state) {
                // This hides both the recommended row and its header view.
                AmoyaRecentlyAddedContentViewModel.RecommendedViewState.Error,
                AmoyaRecentlyAddedContentViewModel.RecommendedViewState.ListEmpty -> {
                    binding.relatedRitualsList.hide()
                    binding.recommendedRituals.hide()
                }

                AmoyaRecentlyAddedContentViewModel.RecommendedViewState.Loading -> {
                }

                is AmoyaRecentlyAddedContentViewModel.RecommendedViewState.RitualsLoaded -> {
                    // This only submits data and never calls show, so visibility stays as the
                    // layout or an earlier hide left it.
                    amoyaRelatedRitualsAdapter.submitList(state.rituals)
                }
                null -> {}
            }
        }
    }


    private fun observeCategories() {
        viewModel.categoriesLiveData.observe(this) { state ->
            when (state) {
                is AmoyaRecentlyAddedContentViewModel.ViewStateCategories.Loading -> {

                }
                is AmoyaRecentlyAddedContentViewModel.ViewStateCategories.ListEmpty -> {}
                is AmoyaRecentlyAddedContentViewModel.ViewStateCategories.Error -> {}
                is AmoyaRecentlyAddedContentViewModel.ViewStateCategories.CategoriesLoaded -> {
                    // Every CategoriesLoaded state rebuilds all chips. filterViews is cleared at
                    // the same time so it matches only the views now in the container, and any
                    // previous selection highlight is lost.
                    binding.filterContainer.removeAllViews()
                    filterViews.clear()

                    // The first chip has a null id, which onCategoryChanged receives as the choice
                    // for no category filter.
                    val all = createFilterTextView(null, "Wszystkie")
                    binding.filterContainer.addView(all)
                    filterViews.add(all to null)

                    state.categories.forEach { category ->
                        val item = createFilterTextView(category.id, category.name)
                        binding.filterContainer.addView(item)
                        filterViews.add(item to category.id)
                    }
                    // This empty 20 dp wide view adds trailing space after the last chip.
                    val spacer = View(this).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            getDp(20),
                            getDp(1)
                        )
                    }
                    binding.filterContainer.addView(spacer)
                }

                null -> {}
            }
        }

    }

    /**
     * Each pair holds a chip and its category id. Property initializers run at construction, so
     * the list exists before onCreate even though it is declared below its first use.
     */
    private val filterViews = ArrayList<Pair<TextView, String?>>()

    /**
     * Chips start with the unselected background, so none looks selected until one is clicked.
     * Padding is 10 dp on every side and the end margin is 6 dp.
     */
    private fun createFilterTextView(categoryId: String?, label: String): TextView {
        return TextView(this).apply {
            text = label
            setTextAppearance(R.style.Labels_Medium)
            background = ContextCompat.getDrawable(this@apply.context, R.drawable.amoya_button_unselected_background)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = getDp(6) }

            setOnClickListener {
                // The screen's analyticsName and the chip's visible label are logged, not the
                // category id.
                analyticsHelper?.logEvent(AmoyaRitualFilter(analyticsName, label))
                onFilterClicked(this, categoryId)
            }
        }
    }

    private fun onFilterClicked(clickedView: TextView, categoryId: String?) {
        // All chips are reset before the clicked one is highlighted, so exactly one chip shows as
        // selected after a click.
        filterViews.forEach { (view, _) ->
            view.background = ContextCompat.getDrawable(this, R.drawable.amoya_button_unselected_background)
        }

        clickedView.background = ContextCompat.getDrawable(this, R.drawable.amoya_button_selected_background)

        viewModel.onCategoryChanged(categoryId)
    }


    /**
     * The result is truncated: at density 2.75, 10 dp gives 27.5 and then 27 px.
     */
    fun getDp(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun snackBarBaseView(): View {

        // The child of android.R.id.content is the root of the inflated layout. The !! throws if
        // the content view is missing.
        val rootView = findViewById<ViewGroup>(android.R.id.content)!!
        return rootView.getChildAt(0)
    }

    override fun activityCrated() {

    }


}
