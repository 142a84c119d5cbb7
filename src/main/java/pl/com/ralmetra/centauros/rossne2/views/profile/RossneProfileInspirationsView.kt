/*
 * Shows a horizontal list of inspirations in a RecyclerView and reports taps by content id. Every
 * constructor inflates the layout into this view, so the binding exists before setView runs. Each
 * setView call builds a fresh adapter and submits the list. It then rebinds the holders already on
 * screen. Unless the list already sits far from its start, it jumps to a middle position with an
 * offset that centers one item horizontally.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getVisibleBindedViewsPositions
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileInspirationsBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileInspirationAdapter
import pl.com.ralmetra.centauros.rossne2.model.RossneInspiration

class RossneProfileInspirationsView : FrameLayout {

    private lateinit var binding: ViewRossneProfileInspirationsBinding

    constructor(context: Context) : super(context) {
        binding = ViewRossneProfileInspirationsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewRossneProfileInspirationsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewRossneProfileInspirationsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setView(
        inspirations: List<RossneInspiration>,
        openContent: (id: Int) -> Unit
    ) {
        // A new adapter on each call replaces any earlier one, and its listener passes the tapped
        // contentId unchanged to openContent.
        val inspirationAdapter = RossneProfileInspirationAdapter(
            object : RossneProfileInspirationAdapter.RossneProfileInspirationListener {
                override fun onClick(contentId: Int) {
                    openContent(contentId)
                }
            }
        )
        binding.bannerRv.adapter = inspirationAdapter
        inspirationAdapter.matchParentProductSize = false
        inspirationAdapter.submitList(inspirations)

        // This is read before any scroll so the check below can tell whether the list has already
        // moved away from its start. findFirstVisibleItemPosition gives -1 when nothing is
        // visible, which is below 5000 and so triggers the recentering.
        val oldFirstVisibleItemPosition =
            (binding.bannerRv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        // Refresh the holders that are currently visible.
        binding.bannerRv.getVisibleBindedViewsPositions().forEach {
            inspirationAdapter.notifyItemChanged(it)
        }

        // Scroll to the middle of the endless list unless it is already there
        if (oldFirstVisibleItemPosition == null || oldFirstVisibleItemPosition < 5000) {
            // Calculates how to center the list
            val mockView =
                binding.bannerRv.inflateLayout(R.layout.viewholder_rossne_profile_inspiration)
            // A measure spec of 0 means UNSPECIFIED with size 0, so the item reports its natural
            // width.
            mockView.measure(0, 0)
            // Int.MAX_VALUE / 2 is 1073741823. The offset is half the RecyclerView width minus
            // half the item width: a width of 1080 and an item of 600 give 540 - 300 = 240 px,
            // which puts that item's center on the list's center.
            val firstPosition =
                Int.MAX_VALUE / 2 // middle of the endless list
            (this.binding.bannerRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                firstPosition,
                binding.bannerRv.width / 2 - mockView.measuredWidth / 2
            )
        }
    }
}
