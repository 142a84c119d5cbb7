/*
 * Shows profile banners in a horizontal RecyclerView and routes a banner click to a
 * caller-supplied URL opener. setView builds a fresh adapter on every call, refreshes the
 * currently bound rows and, unless the list already sits far along, scrolls to a huge middle
 * position with an offset that centres one banner, then attaches the adapter.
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
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileBannersBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileBannerAdapter
import pl.com.ralmetra.centauros.rossne2.model.RossneBanner

class RossneProfileBannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRossneProfileBannersBinding = ViewRossneProfileBannersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setView(
        rossneBanners: List<RossneBanner>,
        openUrl: (String) -> Unit,
    ) {

        // Each setView call creates a new adapter, so listeners from earlier calls are dropped
        // when it replaces the old one below.
        val adapter = RossneProfileBannerAdapter(
            listener = object : RossneProfileBannerAdapter.RossneProfileBannerListener {
                override fun onClick(url: String) {
                    openUrl(url)
                }
            }
        )

        adapter.submitList(rossneBanners)
        val layoutManager = binding.bannerRv.layoutManager

        // Null when the layout manager is missing or not a LinearLayoutManager, which also forces
        // the recentring branch.
        val element = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        binding.bannerRv.getVisibleBindedViewsPositions().forEach {
            adapter.notifyItemChanged(it)
        }
        // Once the list has been moved to the middle its first visible position is far above 5000,
        // so later calls keep the user's scroll place instead of jumping again.
        if (element == null || element < 5000) {
            val view = binding.bannerRv.inflateLayout(
                R.layout.viewholder_rossne_profile_banner,
            )
            // Measuring with 0, 0 is an unspecified spec, giving the banner's natural width; for a
            // 1080-pixel list and a 600-pixel banner the offset is 1080 / 2 - 600 / 2 = 240.
            view.measure(0, 0)

            // Jump to the middle position, centering the banner in the list
            (binding.bannerRv.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(
                    Int.MAX_VALUE / 2,
                    binding.bannerRv.width / 2 - view.measuredWidth / 2
                )
        }
        // Set after the scroll request, which the layout manager applies on its next layout pass
        // with the new adapter.
        binding.bannerRv.adapter = adapter
    }
}
