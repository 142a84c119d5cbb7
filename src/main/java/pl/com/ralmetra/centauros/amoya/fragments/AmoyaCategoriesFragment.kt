/*
 * Shows a horizontal list of categories driven by the view model's LiveData states, logs analytics
 * events and opens a category screen when one is tapped. newInstance packs every setting into the
 * arguments bundle: the header flag, the note and exercise source flags, earlier activity seconds
 * and an optional category id. onCreate records the start time and reads the header flag, then
 * initUi builds the adapter and list before registering the observer, which needs the adapter to
 * exist. A loaded state fills the list, keeps the categories for the "more" button and may open
 * one category directly by id.
 */
package pl.com.ralmetra.centauros.amoya.fragments

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.AmoyaAllCategoriesActivity
import pl.com.ralmetra.centauros.amoya.AmoyaCategoryActivity
import pl.com.ralmetra.centauros.amoya.AmoyaHomeActivity
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaCategoriesAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaCategoryOpen
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionBreathingExerciseClose
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionMoodJournalClose
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaCategoriesViewModel
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaCategoriesViewModel.ViewState
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.AmoyaCategoriesBinding
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaCategoriesFragment :
    Hilt_AmoyaCategoriesFragment<AmoyaCategoriesViewModel, AmoyaCategoriesBinding>() {

    /**
     * Created in initUi before the observer is registered, so setCategoriesLoaded can always
     * submit to it.
     */
    private lateinit var adapter: AmoyaCategoriesAdapter
    private lateinit var categories: List<AmoyaCategory>
    /**
     * Read once in onCreate and applied to the header each time a loaded state arrives.
     */
    private var shouldHideHeader = false

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Elapsed-realtime mark taken in onCreate; the tap handler measures from it.
     */
    private var startMs: Long = 0L

    override val viewModelClass = AmoyaCategoriesViewModel::class.java

    /**
     * Integer division truncates, so 2999 ms since onCreate gives 2 seconds.
     */
    private fun getActivityTimeSec(): Int =
        ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AmoyaCategoriesBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMs = SystemClock.elapsedRealtime()
        // Defaults to showing the header when there are no arguments or the key is absent.
        shouldHideHeader = arguments?.getBoolean(KEY_HIDE_HEADER, false) ?: false
    }

    override fun initUi() {
        // Arguments are read at tap time rather than once, so each tap sees the bundle as it
        // currently stands.
        adapter = AmoyaCategoriesAdapter { category ->
            val fromNote = arguments?.getBoolean("from_note", false) ?: false
            val fromExercise = arguments?.getBoolean("from_exercise", false) ?: false
            val baseSec = arguments?.getInt("activityTimeSec", 0) ?: 0
            // Adds the seconds spent here to the seconds passed in, for example 40 passed plus 2
            // measured gives 42.
            val adjustedSec = getActivityTimeSec() + baseSec
            // The two source flags are checked independently, so if both are set, both close
            // events and both open events are logged.
            if (fromNote) {
                analyticsHelper.logEvent(
                    AmoyaSectionMoodJournalClose(
                        activityTime = adjustedSec,
                        flowContext = "go_to_other_section"
                    )
                )
                analyticsHelper.logEvent(
                    AmoyaCategoryOpen(
                        firebaseScreen = "Amoya emocje podsumowanie",
                        categoryName = category.name,
                        flowContext = "finish_note"
                    )
                )
            }
            if (fromExercise) {
                analyticsHelper.logEvent(
                    AmoyaSectionBreathingExerciseClose(
                        activityTime = adjustedSec,
                        flowContext = "go_to_other_section"
                    )
                )
                analyticsHelper.logEvent(
                    AmoyaCategoryOpen(
                        firebaseScreen = "Amoya ćwiczenie oddechowe podsumowanie",
                        categoryName = category.name,
                        flowContext = "finish_exercise"
                    )
                )
            }
            // Only when neither source flag is set does the tap count as an ordinary tile open.
            if (!fromNote && !fromExercise) {
                analyticsHelper.logEvent(
                    AmoyaCategoryOpen(
                        firebaseScreen = "Amoya strona główna",
                        categoryName = category.name,
                        flowContext = "main_tile"
                    )
                )
            }
            val intent = Intent(context, AmoyaCategoryActivity::class.java).apply {
                putExtra("category", category)
            }

            // Only the note source changes navigation; the exercise source and the default case
            // both just start the category screen.
            if (fromNote) {
                val activity = requireActivity()
                // CLEAR_TOP with SINGLE_TOP brings an existing home screen to the front and
                // removes anything above it instead of stacking a new copy.
                val homeIntent = Intent(activity, AmoyaHomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                activity.startActivity(homeIntent)
                // Started after home so the category screen sits on top of it, and going back from
                // the category lands on home.
                activity.startActivity(intent)
                // Ends the host activity so the screen it showed is not left in the back stack.
                activity.finish()
            } else {
                startActivity(intent)
            }
        }
        // Horizontal and not reversed, so items run left to right in list order.
        binding.categoriesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.categoriesList.adapter = adapter

        val spacing = resources.getDimensionPixelSize(R.dimen.amoya_category_spacing)
        // Adds spacing on the right of each item only.
        binding.categoriesList.addItemDecoration(ItemSpacingDecoration(right = spacing))

        setViewStateObserver()
    }

    private fun setViewStateObserver() {
        with(binding) {
            moreButton.setOnClickListener {
                // Still uninitialized after ListEmpty or an error, since those states never assign
                // the list.
                if (!::categories.isInitialized) return@setOnClickListener
                context?.let {
                    // categories is assigned only in setCategoriesLoaded, so the click does nothing
                    // until a CategoriesLoaded state arrives.
                    val intent = AmoyaAllCategoriesActivity.newIntent(it, categories)
                    startActivity(intent)
                }
            }
        }

        with(binding) {
            // Tied to the view lifecycle, so a recreated view registers a new observer, and
            // LiveData hands that observer the latest state again.
            viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    // The progress indicator stays visible until one of the other states hides it.
                    ViewState.Loading -> {
                        progress.show()
                        categoriesList.visibility = View.GONE
                    }
                    is ViewState.CategoriesLoaded -> {
                        setCategoriesLoaded(it)
                        // Open the category requested through the arguments, if any
                        val categoryToOpen = arguments?.getString("categoryId", "") ?: ""
                        if (categoryToOpen.isNotEmpty()) {
                            // If no loaded category has the requested id, the observer returns
                            // here and the id stays in the arguments.
                            val matchedCategory =
                                it.categories.firstOrNull { category -> category.id == categoryToOpen }
                                    ?: return@observe
                            // The event is skipped when the matched category has no name, but the
                            // screen still opens.
                            matchedCategory.name?.let { name ->
                                analyticsHelper.logEvent(
                                    AmoyaCategoryOpen(
                                        firebaseScreen = "Amoya strona główna",
                                        categoryName = name,
                                        flowContext = "redirect"
                                    )
                                )
                            }
                            val intent =
                                Intent(context, AmoyaCategoryActivity::class.java).apply {
                                    putExtra(
                                        "category", matchedCategory
                                    )
                                }
                            // Removing the id after a match stops a re-delivered loaded state, for
                            // example after the view is recreated, from opening the same category
                            // again.
                            arguments?.remove("categoryId")
                            startActivity(intent)
                        }
                    }
                    ViewState.ListEmpty -> {
                        progress.hide()
                        categoriesList.visibility = View.GONE
                        // Both message branches use fixed text rather than string resources.
                        Toast.makeText(context, "List Empty", Toast.LENGTH_SHORT).show()
                    }

                    else -> {
                        progress.hide()
                        categoriesList.visibility = View.GONE
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_HIDE_HEADER = "hide_header"

        /**
         * Every parameter has a default, so callers pass only what differs; an empty categoryId
         * means no category is opened directly.
         */
        fun newInstance(
            hideHeader: Boolean = false,
            fromNote: Boolean = false,
            fromExercise: Boolean = false,
            activityTimeSec: Int = 0,
            categoryId: String = "",
        ): AmoyaCategoriesFragment {
            return AmoyaCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_HIDE_HEADER, hideHeader)
                    putBoolean("from_note", fromNote)
                    putBoolean("from_exercise", fromExercise)
                    putInt("activityTimeSec", activityTimeSec)
                    // Always stored, even when empty; the observer treats an empty string as no
                    // request.
                    putString("categoryId", categoryId)
                }
            }
        }
    }

    /**
     * Must run before the category-id lookup in the observer, so the list is shown and the
     * categories are kept before any screen is opened.
     */
    private fun setCategoriesLoaded(viewState: ViewState.CategoriesLoaded) {
        with(binding) {
            progress.hide()
            if (shouldHideHeader) {
                header.hide()
            } else {
                header.show()
            }


            // Keeps the latest list for the "more" button, replacing any earlier one.
            categories = viewState.categories
            categoriesList.visibility = View.VISIBLE
            // Hands the list to the adapter, which renders the new items.
            adapter.submitList(viewState.categories)
        }
    }
}
