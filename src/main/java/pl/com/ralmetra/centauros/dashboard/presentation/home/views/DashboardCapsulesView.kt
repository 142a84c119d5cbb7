/*
 * Shows a horizontal or vertical list of capsule items inside a frame layout: the inflated layout
 * is attached during construction, and bind passes the capsule list and a click callback to an
 * adapter that is created on first use. Call bind again to replace the list; the same adapter
 * instance is reused.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardCapsuleAdapter
import pl.com.ralmetra.centauros.databinding.DashboardCapsulesBinding
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface

@AndroidEntryPoint
class DashboardCapsulesView(context: Context, attributeSet: AttributeSet) :
    Hilt_DashboardCapsulesView(context, attributeSet) {
    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    /**
     * The layout is inflated with attachToRoot false and then added explicitly in init, so it is
     * attached exactly once.
     */
    val binding by lazy {
        DashboardCapsulesBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * Creating the adapter also attaches it to the recycler, so the recycler has no adapter until
     * the first bind call touches this property.
     */
    val adapter by lazy {
        DashboardCapsuleAdapter().also { adapter ->
            binding.capsuleRv.adapter = adapter
        }
    }

    fun bind(
        capsules: List<CapsulesDashboardElement.Capsule>,
        capsuleActionListener: (dashboardElement: DashboardElement) -> Unit
    ) {
        // The listener is set before the list is submitted, so rows created from this list use the
        // current callback.
        adapter.capsuleActionListener = capsuleActionListener
        adapter.submitList(capsules)
    }
}
