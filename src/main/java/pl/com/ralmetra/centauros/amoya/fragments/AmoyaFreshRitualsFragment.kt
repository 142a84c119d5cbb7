/*
 * Shows the newest rituals in a list with three filter buttons (all, video, podcast) and a button
 * that opens the full recently-added screen. Each filter click highlights its button, stores the
 * filter string in the view model, asks it to reload and logs an analytics event. The view model's
 * ritualsLiveData then drives which of the progress, header, list and empty views are visible. The
 * adapter is created in initUi before the observer is registered, so every state can be shown.
 */
package pl.com.ralmetra.centauros.amoya.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.AmoyaRecentylAddedContentActivity
import pl.com.ralmetra.centauros.amoya.AmoyaRitualActivity
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaRitualsAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualFilter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenNewestContentButton
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaFreshRitualsViewModel
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.AmoyaFreshRitualsBinding
import pl.com.ralmetra.centauros.utils.ItemSpacingDecoration

@AndroidEntryPoint
class AmoyaFreshRitualsFragment :
    Hilt_AmoyaFreshRitualsFragment<AmoyaFreshRitualsViewModel, AmoyaFreshRitualsBinding>() {

    override val viewModelClass = AmoyaFreshRitualsViewModel::class.java
    private lateinit var amoyaRitualsAdapter: AmoyaRitualsAdapter
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    private var rituals: List<AmoyaRitual>? = null

    /**
     * Lazy so binding is read on first use, after inflation; updateFilterSelection walks these
     * three buttons.
     */
    private val filterButtons by lazy {
        listOf(
            binding.filterAll,
            binding.filterVideo,
            binding.filterPodcast
        )
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AmoyaFreshRitualsBinding.inflate(layoutInflater)


    override fun initUi() {
        // Tapping a ritual starts AmoyaRitualActivity with that ritual and a fixed source label as
        // the third argument.
        amoyaRitualsAdapter = AmoyaRitualsAdapter(onRitualClick = {
            startActivity(AmoyaRitualActivity.newIntent(requireContext(), it, "główna-najnowsze-treści"))
        }, false)

        binding.ritualsList.layoutManager = LinearLayoutManager(context)
        binding.ritualsList.adapter = amoyaRitualsAdapter
        val itemSpacing = resources.getDimensionPixelSize(R.dimen.amoya_category_spacing)
        // Adds the amoya_category_spacing dimension in pixels as the top spacing of the list's
        // items.
        binding.ritualsList.addItemDecoration(ItemSpacingDecoration(top = itemSpacing))

        binding.moreButton.setOnClickListener {
            // Only when the fragment still has a context are the event logged and the activity
            // started; otherwise the click does nothing.
            context?.let {
                analyticsHelper.logEvent(AmoyaSectionOpenNewestContentButton())
                startActivity(AmoyaRecentylAddedContentActivity.newIntent(it))
            }
        }

        binding.filterAll.setOnClickListener {
            // Highlights the button first, then sets the filter before loadRituals, so the reload
            // reads the new value; here the filter is cleared to null.
            updateFilterSelection(binding.filterAll)
            viewModel.selectedFilter = null
            viewModel.loadRituals()
            analyticsHelper.logEvent(AmoyaRitualFilter("Amoya strona główna", "Wszystkie"))
        }

        binding.filterVideo.setOnClickListener {
            updateFilterSelection(binding.filterVideo)
            // Same order as the All button, with the filter string set to "Video" before
            // reloading.
            viewModel.selectedFilter = "Video"
            viewModel.loadRituals()
            analyticsHelper.logEvent(AmoyaRitualFilter("Amoya strona główna", "Video"))
        }

        binding.filterPodcast.setOnClickListener {
            updateFilterSelection(binding.filterPodcast)
            // Same order again, with the filter string "Podcast".
            viewModel.selectedFilter = "Podcast"
            viewModel.loadRituals()
            analyticsHelper.logEvent(AmoyaRitualFilter("Amoya strona główna", "Podcast"))
        }


        // Error and ListEmpty hide the list and header, and only RitualsLoaded shows them
        // again. Loading keeps whatever list is already shown and only hides the empty view.
        viewModel.ritualsLiveData.observe(this) { state ->
            when (state) {
                is AmoyaFreshRitualsViewModel.ViewState.Loading -> {
                    binding.progress.show()
                    binding.emptyList.hide()

                }

                is AmoyaFreshRitualsViewModel.ViewState.RitualsLoaded -> {
                    binding.progress.hide()
                    binding.header.show()
                    binding.emptyList.hide()
                    binding.ritualsList.show()
                    // The new rituals replace the adapter's current list.
                    amoyaRitualsAdapter.submitList(state.rituals)

                }

                is AmoyaFreshRitualsViewModel.ViewState.Error -> {
                    binding.progress.hide()
                    binding.ritualsList.hide()
                    binding.header.hide()
                }

                is AmoyaFreshRitualsViewModel.ViewState.ListEmpty -> {
                    binding.progress.hide()
                    binding.ritualsList.hide()
                    binding.emptyList.show()
                    binding.header.hide()
                }
            }
        }
    }

    /**
     * Marks one button as selected and the other two as unselected. For example, passing
     * filterVideo gives it the selected background and the Labels_Medium_Bolder style, while
     * filterAll and filterPodcast get the unselected background and Labels_Medium. Without a
     * context, no button changes.
     */
    private fun updateFilterSelection(selectedButton: TextView) {
        context?.let { ctx ->
            filterButtons.forEach { button ->
                if (button == selectedButton) {
                    button.background = ContextCompat.getDrawable(ctx, R.drawable.amoya_button_selected_background)
                    button.setTextAppearance(R.style.Labels_Medium_Bolder)
                } else {
                    button.background = ContextCompat.getDrawable(ctx, R.drawable.amoya_button_unselected_background)
                    button.setTextAppearance(R.style.Labels_Medium)
                }
                // Called after the background changes on each button, selected or not.
                button.refreshDrawableState()
            }
        }
    }


    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance() = AmoyaFreshRitualsFragment()
    }
}
