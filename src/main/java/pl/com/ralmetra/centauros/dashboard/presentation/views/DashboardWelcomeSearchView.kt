/*
 * Renders the dashboard welcome header with its search entry points and moves it to follow the
 * search bar inside the dashboard list. bind wires clicks to text search, voice search, the
 * barcode scanner and the card details dialog, and it picks the background from dark mode or the
 * element's colors. As a SearchScrollListener, onScroll finds the search view of the welcome
 * message row and measures its offset from the activity content. updateYPosition then switches the
 * motion layout between start and end and moves this view to that offset.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardWelcomeMessageViewHolder
import pl.com.ralmetra.centauros.databinding.ViewDashboardWelcomeBinding
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6
import pl.com.ralmetra.centauros.searchV6.VoiceSearchActivity

@AndroidEntryPoint
class DashboardWelcomeSearchView : Hilt_DashboardWelcomeSearchView, SearchScrollListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after the superclass constructor and attaches the inflated layout to this view.
     */
    val binding =
        ViewDashboardWelcomeBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var gradientMapper: GradientMapper

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    /**
     * Only updateYPosition writes this. It becomes false on the move to end and true on the move
     * to start.
     */
    var expanded = false;

    fun bind(item: WelcomeDashboardElement, fragmentManager: FragmentManager) {
        binding.root.show()
        // The voice button is only ever made visible here; this method never hides it.
        if (providersAvailabilityHelper.isGoogleAvailable) {
            binding.voiceSearchStart.visibility = View.VISIBLE
        }

        binding.textSearchExpanded.setOnClickListener {
            SearchActivityV6.start(context, null, ScreenType.DASHBOARD_HOME.typeName)
        }

        binding.voiceSearchStart.setOnClickListener {
            context.startActivity(VoiceSearchActivity.prepareIntent(context))
        }

        binding.barcodeScanner.setOnClickListener {
            context.startActivity(ScannerActivity.prepareScannerIntent(context, 0))
        }

        binding.welcomeCard.setOnClickListener {
            CardDetailsBottomDialog().show(fragmentManager, "CardDetailsBottomDialog")
        }


        when {
            // Dark mode takes priority over the element's colors. Otherwise both colors give a
            // left-to-right gradient, and a missing color falls back to a solid color from
            // gradientFirstColor.
            isDarkMode(binding.root.context) ->
                binding.background.setBackgroundResource(R.color.exceptions_beige_navigation)
            item.gradientFirstColor != null && item.gradientSecondColor != null ->
                binding.background.background = gradientMapper.map(
                    item.gradientFirstColor,
                    item.gradientSecondColor,
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            else ->
                binding.background.setBackgroundColor(
                    item.gradientFirstColor.saveParseColor()
                )
        }
    }

    fun isDarkMode(context: Context): Boolean {
        val configuration = context.resources?.configuration
        // Masks uiMode with UI_MODE_NIGHT_MASK. A null configuration makes the comparison false,
        // so it counts as light mode.
        val isDarkMode = configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES

        return isDarkMode
    }

    override fun onScroll(recyclerView: RecyclerView) {

        var element: View? = null

        // Checks adapter positions from 0 up to the attached child count minus one, and stops at
        // the first welcome message holder.
        for (index in recyclerView.children.withIndex()) {
            val dashboard = recyclerView.findViewHolderForAdapterPosition(index.index)
            if (dashboard is DashboardWelcomeMessageViewHolder) {
                element = dashboard.binding?.search;
                break;
            }
        }

        if (element != null) {
            val activityContentView: View = rootView.findViewById<View>(android.R.id.content)!!
            val location = IntArray(2)
            element.getLocationInWindow(location)

            val activityContentLocation = IntArray(2)
            activityContentView.getLocationInWindow(activityContentLocation)

            // Takes the search view's offset below the top of the activity content, clamped at 0.
            // For example, a search at window y 300 with content at 80 gives 220, and a search
            // scrolled above the content gives 0.
            updateYPosition(Math.max((location[1] - activityContentLocation[1]).toFloat(), 0F))
        } else {
            // If the welcome row is not found, the header is pinned to the top as though the
            // search had scrolled off.
            updateYPosition(0F)
        }
    }

    private fun updateYPosition(posY: Float) {

        // 1 px or less counts as the top. A transition starts only from the opposite state, so
        // repeated events on the same side change nothing.
        if (posY <= 1) {
            if (binding.motionLayout.currentState == R.id.start) {
                binding.motionLayout.transitionToState(R.id.end, 100)
                binding.motionLayout.animate()
                expanded = false
            }
        } else {
            if (binding.motionLayout.currentState == R.id.end) {
                binding.motionLayout.transitionToState(R.id.start, 100)
                binding.motionLayout.animate()
                expanded = true
            }
        }


        // Moves this view to the search view's offset, so the header tracks it until it is pinned
        // at 0.
        y = posY;
    }
}
