/*
 * Shows the ranking for one game, which comes from a serialized GtPDashboardElement in the launch
 * extras. The view binding is set up before the base onCreate, and activityCrated wires the list,
 * the scroll paging and pull-to-refresh, then asks the view model for page 0. States come back
 * through viewStateLiveData. Success rebuilds the whole list as one header item followed by one
 * row per player, Error shows a snackbar, and Loading shows the progress view. The page counter is
 * shared by the scroll listener and the refresh listener.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityGtpRankingBinding
import pl.com.ralmetra.centauros.gtp.adapter.GtpRankingAdapter
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.gtp.viewModels.GtpRankingViewModel
import pl.com.ralmetra.centauros.gtp.views.GtpRankingHowWorkBottomDialog
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class GtpRankingActivity : Hilt_GtpRankingActivity<GtpRankingViewModel>() {

    /**
     * The content view is set from the binding in onCreate, not from a layout id.
     */
    override val layoutId: Int = 0
    override val analyticsName: String
        get() = "Get the Price Ranking view"
    override val viewModelClass = GtpRankingViewModel::class.java


    private lateinit var binding: ActivityGtpRankingBinding

    /**
     * Zero-based page index sent with each getRanking call; scrolling to the end raises it by one
     * and refreshing resets it to 0.
     */
    private var page: Int = 0
    /**
     * Built once on first use; its callback opens the how-it-works bottom sheet under a fixed
     * fragment tag.
     */
    private val adapter: GtpRankingAdapter by lazy {
        GtpRankingAdapter {
            GtpRankingHowWorkBottomDialog().show(
                supportFragmentManager,
                "GtpRankingHowWorkBottomDialog"
            )
        }
    }
    /**
     * Read once from the extras; the non-null cast throws if the extra is absent, so the activity
     * needs to be started through prepareIntent or start.
     */
    val gtPDashboardElement: GtPDashboardElement by lazy {
        intent.extras?.getSerializable(GTP_DASHBOARD_ELEMENT) as GtPDashboardElement
    }

    /**
     * Inflating before super.onCreate means binding is already initialized for anything the base
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGtpRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // A ranking is requested only for a non-empty game id; otherwise only the error snackbar
        // appears and nothing is loaded.
        if (gtPDashboardElement.gameId.isNotEmpty()) {
            setSupportActionBar(binding.toolbar)
            prepareHowToUseDialog()
            observeViewModel()
            if (gtPDashboardElement.gtpGameState == GtpGameState.WINING)
                binding.winnerText.show()
            else
                binding.winnerText.hide()
            binding.recyclerView.run {
                setAdapter(this@GtpRankingActivity.adapter)
                // With no item animator, a submitted list replaces rows without change animations.
                itemAnimator = null
                setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val lastVisibleItem =
                        (binding.recyclerView.layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition()
                    // For example, with 21 items (a header plus 20 players), positions run 0 to
                    // 20, so seeing position 20 counts as reaching the last item.
                    val mLastItem =
                        lastVisibleItem >= this@GtpRankingActivity.adapter.itemCount - 1
                    // load the next page when scrolled down to the last item; while a page loads
                    // the view model drops the call, so page is not moved past it
                    if (mLastItem && scrollY > oldScrollY &&
                        viewModel.viewStateLiveData.value !is GtpRankingViewModel.ViewState.Loading
                    ) {
                        // page 0 is already shown, so the first scroll to the end asks for page 1.
                        page++
                        viewModel.getRanking(gtPDashboardElement.gameId, page, PAGE_SIZE, false)
                    }
                }
            }
            // Refresh starts again from page 0 and passes true, so the matching Success state
            // stops the refresh spinner.
            binding.swipeRefreshLayout.setOnRefreshListener {
                page = 0
                viewModel.getRanking(gtPDashboardElement.gameId, page, PAGE_SIZE, true)
            }
            viewModel.getRanking(gtPDashboardElement.gameId, page, PAGE_SIZE, false)
        } else {
            TSnackBarHelper.showNegative(snackBarBaseView(), "Spróbuj ponownie później")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The campaign end is reported after the base back handling has run.
        IxleraHelper.campaignEnd("Guess The Price", gtPDashboardElement.startDate, "ranking")
    }

    private fun prepareHowToUseDialog() {
        binding.run {
            SpannableString(Html.fromHtml("<u>${getString(R.string.gtp_ranking_how_calculate_text)}</u>"))
                .apply { setSpan(UnderlineSpan(), 0, length, 0) }
        }
    }

    private fun observeViewModel() {
        viewModel.viewStateLiveData.observe(this@GtpRankingActivity) { state ->
            binding.run {
                when (state) {
                    is GtpRankingViewModel.ViewState.Success -> {
                        progress.hide()
                        // A new list is built on every Success, with the header always at position
                        // 0 and the players after it in the order of state.playerList.
                        val list = ArrayList<GtpRankingAdapter.GtpRankingHolder>()
                        // When currentPlayerPosition is null, the player summary views keep their
                        // previous text and the adapter is not given a current player.
                        state.ranking.currentPlayerPosition?.apply {
                            binding.placeNumber.text = "$playerPosition."
                            binding.points.text = playerPoints
                            binding.avgTime.text = playerAverageTime
                            adapter.setCurrentPlayer(this)
                        }
                        list.add(
                            GtpRankingAdapter.GtpRankingHolder.Header(
                                gtPDashboardElement,
                                state.ranking
                            )
                        )
                        list.addAll(
                            state.playerList.map { GtpRankingAdapter.GtpRankingHolder.Ranking(it) }
                        )
                        adapter.submitList(list)
                        // Only refresh results stop the spinner; paging results leave it alone.
                        if (state.isRefresh)
                            binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is GtpRankingViewModel.ViewState.Error -> {
                        progress.hide()
                        TSnackBarHelper.showNegative(snackBarBaseView(), state.message)
                    }
                    // Loading is matched by equality rather than by type.
                    GtpRankingViewModel.ViewState.Loading -> {
                        progress.show()
                    }
                }
            }
        }
    }

    companion object {
        private const val GTP_DASHBOARD_ELEMENT = "GtPDashboardElement"
        /**
         * Rows requested per page.
         */
        private const val PAGE_SIZE = 20

        /**
         * Stores the element under the same key that gtPDashboardElement reads back with
         * getSerializable.
         */
        fun prepareIntent(context: Context, element: GtPDashboardElement): Intent =
            Intent(context, GtpRankingActivity::class.java).apply {
                putExtra(GTP_DASHBOARD_ELEMENT, element)
            }

        fun start(context: Context, element: GtPDashboardElement) =
            context.startActivity(prepareIntent(context, element))
    }
}
