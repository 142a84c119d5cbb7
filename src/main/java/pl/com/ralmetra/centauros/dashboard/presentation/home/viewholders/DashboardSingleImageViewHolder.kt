package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.DashboardSingleItemBinding
import timber.log.Timber

/**
 * Binds a graphical element into a card; its image has a gradient background and shows the first
 * media item.
 */
class DashboardSingleImageViewHolder(
    private val requestManager: RequestManager,
    private val gradientMapper: GradientMapper,
    outlineApplier: DashboardCardOutlineApplier,
    view: View
) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<GraphicalDashboardElement> {

    /**
     * Bound from the container child, not the root, on first use.
     */
    val binding by lazy {
        DashboardSingleItemBinding.bind(view.findViewById<View>(R.id.container))
    }

    init {
        outlineApplier.setOutline(view)
        // Children are not clipped to the outline set above.
        view.clipToOutline = false
    }

    override fun bind(item: GraphicalDashboardElement, clickListener: (element: DashboardElement) -> Unit) {
        binding.apply {

            // Cancels any pending Glide request from a previous item so a recycled card never
            // shows the old image.
            requestManager.clear(singleItemImage)

            val layoutSchema = item.layoutSchema
            if (layoutSchema.dashboardAction !is DashboardHomeAction.None) {
                singleImageCard.setOnClickListener { clickListener(item) }
                arrow.visibility = View.VISIBLE
            } else {
                singleImageCard.setOnClickListener(null)
                // setOnClickListener makes the view clickable even for a null listener, so the
                // flag is reset afterwards.
                singleImageCard.isClickable = false
                // INVISIBLE rather than GONE keeps the arrow's space in the layout.
                arrow.visibility = View.INVISIBLE
            }

            singleItemTitle.text = item.title
            singleItemSubtitle.text = item.subtitle

            singleItemPromotionBox.visibility = if (item.promotion?.isNotEmpty() == true) View.VISIBLE else View.GONE
            singleItemPromotion.text = item.promotion

            singleItemDescription.visibility = if (item.additionalDescription?.isNotEmpty() == true) View.VISIBLE else View.GONE
            singleItemDescription.text = item.additionalDescription

            this.singleItemImage.background = gradientMapper.map(item.gradientFirstColor, item.gradientSecondColor)

            // A null list leaves the image as cleared above; an empty list also calls clear().
            item.mediaList?.let { mediaList ->
                if (mediaList.isNotEmpty()) {
                    binding.run {
                        Timber.i("item.mediaList $mediaList")
                        // Only the first media item is shown; the list is non-empty here.
                        val mediaViewModel = mediaList.getOrNull(0)
                        singleItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        singleItemImage.loadMedia(mediaViewModel)
                    }
                } else {
                    binding.singleItemImage.clear()
                }
            }
        }
    }
}
