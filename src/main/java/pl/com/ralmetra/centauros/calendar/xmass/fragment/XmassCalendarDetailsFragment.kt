/*
 * Renders the Christmas tree calendar screen from the view model's ShowTree states. For each state
 * it either lays out the gift baubles on the tree or, once the prize gift is open, hides the tree
 * and shows the final animation. Taps on baubles come back through handleWindowClick, which asks
 * the view model to open the window. For a last-day gift that can still be opened, it first plays
 * the final animation and opens the window only when that animation ends. The view model owns all
 * gift data; the fragment only renders state and forwards taps.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.replace
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.calendar.adapter.ActionType
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.calendar.xmass.XmassViewModel
import pl.com.ralmetra.centauros.databinding.FragmentXmassDetailsBinding
import timber.log.Timber

@AndroidEntryPoint
class XmassCalendarDetailsFragment :
    Hilt_XmassCalendarDetailsFragment<XmassViewModel, FragmentXmassDetailsBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentXmassDetailsBinding = FragmentXmassDetailsBinding.inflate(inflater, container, false)

    override val viewModelClass: Class<XmassViewModel> = XmassViewModel::class.java

    override fun initUi() {
        setupToolbar()
        // Every tap on a tree bauble goes through handleWindowClick, so the last-day check applies
        // to tree taps as well as to taps on the final animation.
        binding.xmassTreeView.giftOpenedListener = { gift, firstOpen ->
            handleWindowClick(gift,firstOpen)
            Timber.d("Gift opened: $gift")
        }

        binding.instructionDetailsText.movementMethod = SaveMovementCheck()
        binding.instructionDetailsText2.movementMethod = SaveMovementCheck()

        // Only ShowTree states are rendered; any other state leaves the current views as they are.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is XmassViewModel.XmassState.ShowTree -> {
                    showTree(state)
                    // The string resource holds a literal link_url placeholder, which is swapped
                    // for the state's URL before the text is rendered as HTML.
                    val agreementUrl = getString(R.string.xmass_details_instruction2)
                        .replace("link_url", state.agreementUrl)
                    Timber.i("Agreement url: $agreementUrl")
                    binding.instructionDetailsText2.setHtmlText(agreementUrl)
                    // The progress flag is re-applied on every ShowTree state, so the bar follows
                    // whatever the latest state says.
                    if (state.progress) {
                        binding.progressBar.show()
                    } else {
                        binding.progressBar.hide()
                    }
                }
                else -> {}
            }
        }

    }

    private fun showTree(showTree: XmassViewModel.XmassState.ShowTree) {
        // Once an opened gift carries the CSR prize, show the final animation instead of the tree.
        showTree.gifts.any { (it.state == StateGift.OpenedToday || it.state == StateGift.Open) && it.actionType == ActionType.CSR_PRIZE }
            .also {
                if (it) {
                    with(binding) {
                        xmassTreeView.invisible()
                        finalAnimation.show()
                        // Setting progress to 1f jumps straight to the last frame instead of
                        // replaying it, so returning to a finished calendar shows the completed
                        // scene at once.
                        finalAnimation.progress = 1f
                        finalIdleAnimation.show()

                        finalAnimation.setOnClickListener {
                            // last() cannot fail on an empty list here, because any() above has
                            // already found at least one matching gift.
                            handleWindowClick(showTree.gifts.last(), false)
                        }
                    }
                    // Returning skips the tree setup below, so the tree stays invisible for as
                    // long as the prize gift is open.
                    return
                }
                binding.xmassTreeView.show()
                binding.xmassTreeView.setupCalendarView(showTree.gifts)
            }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one, so the view model can reset the tree
        // each time the screen comes back to the foreground.
        viewModel.resetTreeStateIfNecessary()
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.title = "Odkryj dzisiejszą bombkę z niespodzianką!"
    }

    private fun handleWindowClick(
        calendarGift: DashboardCalendarGift,
        firstOpen: Boolean,
    ) {
        // Example: a last-day gift in PossibleToOpen plays the animation first. The same gift once
        // Open, or a gift for any other day, goes straight to openWindow.
        if (viewModel.isLastDay(calendarGift) && calendarGift.state == StateGift.PossibleToOpen) {
            playFinalAnimation(calendarGift)
        } else {
            viewModel.openWindow(calendarGift)
        }
    }

    private fun playFinalAnimation(calendarGift: DashboardCalendarGift) {
        binding.xmassTreeView.invisible()
        binding.finalAnimation.show()
        binding.finalAnimation.playAnimation()
        // openWindow waits until animatedFraction reaches 1f, so the view model changes state only
        // after the animation has finished. At that point the idle animation also takes over.
        binding.finalAnimation.addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction == 1f) {
                binding.xmassTreeView.invisible()
                binding.finalIdleAnimation.show()
                viewModel.openWindow(calendarGift)
            }
        }
    }

}
