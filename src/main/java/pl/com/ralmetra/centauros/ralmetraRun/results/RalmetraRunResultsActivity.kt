/*
 * Shows a paged list of run results with a row of sort capsules, a text filter and a row for the
 * player's own result, all redrawn from the view model's `viewState` LiveData. `activityCrated`
 * sets up the toolbar, then collects `viewState` as a flow in `lifecycleScope` and redraws the
 * screen for each state. `NoResults` swaps all content for the info view, while `ShowResults`
 * rebuilds the sort capsules and fills the list. User input goes back through view model calls:
 * typing calls `filterByText`, tapping a capsule calls `filterResults`, and scrolling near the
 * list end calls `loadNextPage`, and the results come back as new states. The lazily built adapter
 * attaches itself and its scroll listener to `resultsList` the first time it is used.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraRunResultsBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardWelcomeCapsuleBinding
import pl.com.ralmetra.centauros.databinding.HolderRossmanRunResultBinding
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunResultViewModel.ViewState
import pl.com.ralmetra.centauros.ralmetraRun.results.adapters.RalmetraRunResultAdapter
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunResultFilter
import timber.log.Timber

/**
 * Hilt entry point whose generic arguments tie the base activity to this view model and binding
 * type; `viewModel` and `binding` used below come from that base class.
 */
@AndroidEntryPoint
class RalmetraRunResultsActivity : Hilt_RalmetraRunResultsActivity<RalmetraRunResultViewModel, ActivityRalmetraRunResultsBinding>() {
    override val analyticsName: String = "ralmetra run wyniki"
    override val viewModelClass = RalmetraRunResultViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityRalmetraRunResultsBinding {
        // Passing `false` for attach leaves the base class to decide where the root view goes.
        return ActivityRalmetraRunResultsBinding.inflate(inflater, container, false)
    }

    /**
     * The flow is launched in `lifecycleScope`, so states keep arriving until the activity's
     * lifecycle is destroyed.
     */
    override fun activityCrated() {
        setupToolbar()
        viewModel.viewState
            .asFlow()
            .onEach { viewState ->
                when (viewState) {
                    is ViewState.Loading -> throw NotImplementedError()
                    is ViewState.NoResults -> showNoResults()
                    is ViewState.ShowResults -> {
                        // Capsules are rebuilt on every `ShowResults` state so the highlighted one
                        // always follows the current `filterType`.
                        setupSortList(viewState.filterType)
                        showResultList(viewState)
                    }
                }
            }
            .debounce(700)
            .launchIn(lifecycleScope)
        // Null text is skipped, but every non-null change, including clearing the field to empty,
        // is sent to `filterByText`.
        binding.filterInput.onAfterTextChanged = { text ->
            text?.let { viewModel.filterByText(it) }
        }
    }

    /**
     * Built on first access, which is the first `showResultList` call. That access attaches the
     * adapter to `resultsList` and registers the paging scroll listener once.
     */
    val adapter by lazy {
        val adapter = RalmetraRunResultAdapter()
        binding.resultsList.adapter = adapter
        with(binding.resultsList) {
            // Requires the layout to give `resultsList` a `LinearLayoutManager`; any other manager
            // makes this cast throw.
            val manager: LinearLayoutManager = this.layoutManager as LinearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With 20 items, `itemCount - 5` is 15, so `loadNextPage` is called once item
                    // 15 or later is fully visible during a scroll.
                    if (manager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - 5
                    ) { // load the next page when the end of the list is close
                        viewModel.loadNextPage()
                    }
                }
            })
        }
        adapter
    }

    /**
     * Leaves only `infoView` visible and hides both spinners, so a pending load indicator does not
     * stay on screen.
     */
    private fun showNoResults() {
        with(binding) {
            headersContainer.hide()
            resultsList.hide()
            sortList.hide()
            yourResultContainer.hide()
            filterInput.hide()
            infoView.show()
            progress.hide()
            progressTop.hide()
        }
    }

    private fun showResultList(viewState: ViewState.ShowResults) {
        with(binding) {
            headersContainer.show()
            resultsList.show()
            sortList.show()
            yourResultContainer.show()
            filterInput.show()
            infoView.hide()
            // The click listener is set again on each state, replacing the previous one.
            profileButton.setOnClickListener {
                startActivity(ProfileActivity.prepareIntent(this@RalmetraRunResultsActivity))
            }
            with(resultsHeader) {
                nameText.setTextAppearance(R.style.Headings_H4)
                timeText.setTextAppearance(R.style.Headings_H4)
                distanceText.setTextAppearance(R.style.Headings_H4)
                ageText.setTextAppearance(R.style.Headings_H4)
            }
            // The header and `yourResult` use the same width calculation, so their columns get
            // equal widths.
            calculateSize(binding.resultsHeader)
            // The container was shown above, so a null `playerResult` hides it again here.
            viewState.playerResult?.let {
                yourResultContainer.show()
                calculateSize(binding.yourResult)
                binding.yourResult.nameText.text = it.name
                binding.yourResult.timeText.text = it.time
                // The distance is shown with a unit suffix, so a distance of 5 is displayed as "5
                // km".
                binding.yourResult.distanceText.text = "${it.distance} km"
                binding.yourResult.ageText.text = it.age
            } ?: yourResultContainer.hide()
            // While loading, an empty list shows the top spinner and a non-empty list shows the
            // one below it.
            if (viewState.progress) {
                if (viewState.results.isEmpty()) {
                    progressTop.show()
                } else {
                    progress.show()
                }
            } else {
                progress.hide()
                progressTop.hide()
            }
            Timber.e("okhtt showResultList " + viewState.results.size.toString())
            // Each state hands over its whole `results` list, not just the newly loaded page.
            adapter.submitList(viewState.results)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Gives the time, distance and age columns fixed widths taken from sample texts, then puts the
     * header labels back in.
     */
    private fun calculateSize(header: HolderRossmanRunResultBinding) {
        var ageWidth = 0
        with(header) {
            timeText.text = "00:28:45"
            // `measure(0, 0)` passes an unspecified measure spec, so `measuredWidth` is the
            // natural width of the sample text.
            timeText.measure(0, 0)
            val timeWidth = timeText.measuredWidth
            timeText.text = "Czas"
            distanceText.text = "Dystans"
            distanceText.measure(0, 0)
            val distanceWidth = distanceText.measuredWidth
            // A six-character sample sets the age column width before its label text is written.
            ageText.text = "123456"
            ageText.measure(0, 0)
            ageWidth = ageText.measuredWidth
            ageText.text = "Numer"
            timeText.width = timeWidth
            distanceText.width = distanceWidth
        }
        // This applies the width measured inside the `with` block, after the label text has
        // replaced the sample.
        header.ageText.width = ageWidth
    }

    private fun setupSortList(selectedFilter: RalmetraRunResultFilter) {
        // Old capsules are removed first; otherwise each new state would append another four.
        binding.sortListContainer.removeAllViews()
        binding.sortListContainer.addView(
            prepareCapsule(RalmetraRunResultFilter.TIME_DESC, selectedFilter) {
                viewModel.filterResults(RalmetraRunResultFilter.TIME_DESC)
            }
        )
        binding.sortListContainer.addView(
            prepareCapsule(RalmetraRunResultFilter.TIME_ASC, selectedFilter) {
                viewModel.filterResults(RalmetraRunResultFilter.TIME_ASC)
            }
        )
        binding.sortListContainer.addView(
            prepareCapsule(RalmetraRunResultFilter.NAME_A_Z, selectedFilter) {
                viewModel.filterResults(RalmetraRunResultFilter.NAME_A_Z)
            }
        )
        binding.sortListContainer.addView(
            prepareCapsule(RalmetraRunResultFilter.NAME_Z_A, selectedFilter) {
                viewModel.filterResults(RalmetraRunResultFilter.NAME_Z_A)
            }
        )
    }

    /**
     * Inflates one capsule labelled for `type`. Its click passes `type` to `onClick`, and its
     * stroke shows whether it is the selected filter.
     */
    private fun prepareCapsule(
        type: RalmetraRunResultFilter,
        selectedFilter: RalmetraRunResultFilter,
        onClick: (RalmetraRunResultFilter) -> Unit,
    ): View {
        val capsuleBinding = HolderDashboardWelcomeCapsuleBinding.inflate(layoutInflater)
        val text = when (type) {
            RalmetraRunResultFilter.TIME_DESC -> "Czas malejąco"
            RalmetraRunResultFilter.TIME_ASC -> "Czas rosnąco"
            RalmetraRunResultFilter.NAME_A_Z -> "A → Z: Alfabetycznie"
            RalmetraRunResultFilter.NAME_Z_A -> "Z → A: Alfabetycznie "
        }
        // The selected capsule gets the `base_700` stroke and every other capsule gets `base_200`.
        if (type == selectedFilter) {
            capsuleBinding.capsuleButton.setStrokeColor(
                resources.getColorStateList(R.color.base_700)
            )
        } else {
            capsuleBinding.capsuleButton.setStrokeColor(
                ColorStateList.valueOf(resources.getColor(R.color.base_200))
            )
        }
        capsuleBinding.capsuleButton.text = text
        capsuleBinding.capsuleButton.setOnClickListener {
            onClick.invoke(type)
        }
        return capsuleBinding.root
    }

    private fun setupToolbar() {
        // The title is blanked and the up button enabled on the supplied toolbar.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = ""
        }
    }

    companion object {
        /**
         * Builds an intent with no extras, so the screen needs no arguments to start.
         */
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraRunResultsActivity::class.java)
        }
    }
}
