/*
 * Renders a CSR dashboard card with a background image, title texts, user texts and an animated
 * progress ring. The background is the first media entry's URL loaded through Picasso, or a
 * bundled drawable when there is no media. When the user supports an organization, the ring
 * animates from 0 to the goal percentage and organization and points details are shown. Otherwise
 * those details are hidden and the ring fills to 100 beside an image. Nothing is bound when the
 * element has no data.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CSRDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCsrBinding

class DashboardCsrViewHolder(
    outlineApplier: DashboardCardOutlineApplier,
    val view: View,
    private val requestManager: RequestManager
) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<CSRDashboardElement> {

    /**
     * The outline is applied to the whole item view; `clipToOutline` false keeps the content from
     * being clipped to that outline shape.
     */
    init {
        outlineApplier.setOutline(view)
        view.clipToOutline = false
    }

    val binding = ViewholderDashboardCsrBinding.bind(view)

    override fun bind(item: CSRDashboardElement, onItemClick: (element: DashboardElement) -> Unit) {
        // When data is null the bind stops here, leaving all views and the click listener as the
        // last bind set them.
        val data = item.data ?: return
        view.setOnClickListener {
            onItemClick(item)
        }
        // Yields the first media entry, or null when the media list is null or empty.
        val imageUrl = item.mediaList?.takeIf(List<*>::isNotEmpty)?.run {
            val media = firstOrNull()
            media
        }
        if (imageUrl != null) {
            // The URL goes through `ImageUtils.fixUrl` before Picasso loads it into the background
            // view.
            val url = ImageUtils.fixUrl(imageUrl.url)
            Picasso.get().load(url).into(binding.dashboardHomeCsrBackground)
        } else {
            binding.dashboardHomeCsrBackground.setImageResource(R.drawable.bg_dashboard_home_csr)
        }
        binding.dashboardHomeCsrText1.text = item.title
        binding.dashboardHomeCsrText2.text = item.subtitle
        binding.dashboardHomeCsrTextName.text = data.userName
        binding.dashboardHomeCsrPointsLabel.text = data.lowerText
        binding.dashboardHomeCsrText3.text = data.upperText
        // Supporting an organization shows the points and organization rows and drives the ring
        // from the real goal percentage.
        if (data.isUserSupportingAnyOrganization) {
            binding.dashboardHomeCsrTextOrganizationName.show()
            binding.dashboardHomeCsrTextPoints.show()
            binding.dashboardHomeCsrPointsLabel.show()

            binding.dashboardHomeCsrProgress.apply {
                // Every bind restarts the animation from 0, including rebinding the same element.
                setStartProgress(0f)
                setEndProgress(data.goalPercentage.toFloat())
                startProgressAnimation()
            }
            // Example: 45 shows "45%" with the max-value label; exactly 100 swaps the number for
            // the image. Any other value, including one above 100, still shows as a number.
            if (data.goalPercentage != 100) {
                binding.dashboardHomeCsrValue.text = "${data.goalPercentage}%"
                binding.dashboardHomeCsrValue.show()
                binding.dashboardHomeCsrMaxValue.show()
                binding.dashboardHomeCsrImageView.hide()
            } else {
                binding.dashboardHomeCsrMaxValue.hide()
                binding.dashboardHomeCsrValue.hide()
                binding.dashboardHomeCsrImageView.show()
            }
            binding.dashboardHomeCsrTextOrganizationName.text = data.organizationName
            // Points are shown with a literal " pkt" suffix, for example 120 becomes "120 pkt".
            binding.dashboardHomeCsrTextPoints.text = "${data.points} pkt"
        } else {
            // Non-supporting users see only the image and a ring filled to 100; the percentage
            // texts are hidden.
            binding.dashboardHomeCsrTextOrganizationName.hide()
            binding.dashboardHomeCsrTextPoints.hide()
            binding.dashboardHomeCsrPointsLabel.hide()
            binding.dashboardHomeCsrMaxValue.hide()
            binding.dashboardHomeCsrValue.hide()
            binding.dashboardHomeCsrImageView.show()

            binding.dashboardHomeCsrProgress.apply {
                setStartProgress(0f)
                setEndProgress(100f)
                startProgressAnimation()
            }
        }
    }
}
