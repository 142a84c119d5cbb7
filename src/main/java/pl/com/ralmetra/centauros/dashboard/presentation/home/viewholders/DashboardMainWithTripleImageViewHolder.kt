/*
 * Binds a graphical dashboard card that has a title, a subtitle, an optional description, an
 * optional promotion and four image slots. The constructor applies the card outline, inflates the
 * given grid layout into the holder's root ViewGroup and keeps the binding of that inflated
 * layout. bind first resets all four images, then sets clickability from the element's action and
 * fills in the texts. It then either clears every slot or paints copies of one gradient behind the
 * slots and loads the first four media entries. Glide loads plain URLs into image2 to image4,
 * while image1 uses its own loadMedia.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import pl.com.ralmetra.centauros.basic.extensions.deepCopy
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.DashboardTripleItemLayout11Binding

class DashboardMainWithTripleImageViewHolder(
    private val requestManager: RequestManager,
    private val gradientMapper: GradientMapper,
    outlineApplier: DashboardCardOutlineApplier,
    view: View,
    dashboardGridItemLayout: Int
) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<GraphicalDashboardElement> {
    /**
     * Points at the layout inflated in init, not at the holder's own root view.
     */
    val binding: DashboardTripleItemLayout11Binding

    init {
        // Sets the outline shape on the card but turns clipping off, so children of the inflated
        // layout are not cut to that outline.
        outlineApplier.setOutline(view)
        view.clipToOutline = false
        val layoutInflater = LayoutInflater.from(view.context)
        val parent = view as ViewGroup
        val rootLayoutView: View =
            layoutInflater.inflate(dashboardGridItemLayout, parent, false)
        binding = DashboardTripleItemLayout11Binding.bind(rootLayoutView)
        parent.addView(rootLayoutView)
    }

    override fun bind(item: GraphicalDashboardElement, clickListener: (DashboardElement) -> Unit) {
        with(binding) {
            // Cancels pending Glide requests on the recycled views, so an image from an earlier
            // item cannot arrive after this bind.
            requestManager.clear(image1)
            requestManager.clear(image2)
            requestManager.clear(image3)
            requestManager.clear(image4)

            // Sets each image view's bounds to zero; the next layout pass sizes them again.
            image1.layout(0,0,0,0)
            image2.layout(0,0,0,0)
            image3.layout(0,0,0,0)
            image4.layout(0,0,0,0)

            // For the None action the listener is removed and isClickable is turned off
            // explicitly, because setOnClickListener(null) alone leaves the view clickable.
            val hasEnabledAction = item.layoutSchema.dashboardAction !is DashboardHomeAction.None
            if (hasEnabledAction) {
                tripleImageCard.setOnClickListener { clickListener(item) }
                arrow.visibility = View.VISIBLE
            } else {
                tripleImageCard.setOnClickListener(null)
                tripleImageCard.isClickable = false
                arrow.visibility = View.INVISIBLE
            }

            tripleItemTitle.text = item.title
            tripleItemSubtitle.text = item.subtitle
            tripleItemDescription.visibility = if (!item.additionalDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
            tripleItemDescription.text = item.additionalDescription
            tripleItemPromotionBox.visibility = if (!item.promotion.isNullOrEmpty()) View.VISIBLE else View.GONE
            tripleItemPromotion.text = item.promotion

            // With no media list, every background and image is cleared and the play thumbnail is
            // hidden, so nothing from a previous item remains.
            if (item.mediaList == null) {
                image1.background = null
                image2.background = null
                image3.background = null
                image4.background = null

                playThumb.visibility = View.GONE
                image1.clear()
                image2.setImageDrawable(null)
                image3.setImageDrawable(null)
                image4.setImageDrawable(null)
            } else {
                // Every slot gets its own deepCopy, because a single drawable instance cannot be
                // attached to several views.
                loadGradientBackground(gradientMapper.map(item.gradientFirstColor, item.gradientSecondColor))

                // getOrNull tolerates short lists. With two entries, image2 and image3 get URLs,
                // image4 gets null and shows the transparent fallback, and image1 receives null
                // media.
                val firstUrl  = item.mediaList.getOrNull(0)?.url
                loadImage(firstUrl, image2)

                val secondUrl = item.mediaList.getOrNull(1)?.url
                loadImage(secondUrl, image3)

                val thirdUrl = item.mediaList.getOrNull(2)?.url
                loadImage(thirdUrl, image4)

                // image1 takes the fourth entry as a whole media object, not as a URL.
                val fourthUrl = item.mediaList.getOrNull(3)
                image1.setScaleType(ImageView.ScaleType.CENTER_CROP)
                image1.loadMedia(fourthUrl)
            }
        }
    }

    private fun loadGradientBackground(gradient: GradientDrawable) {
        with(binding) {
            image1.background = gradient.deepCopy()
            image2.background = gradient.deepCopy()
            image3.background = gradient.deepCopy()
            image4.background = gradient.deepCopy()
        }
    }

    /**
     * Loads src through Glide. A null src shows a transparent color instead of a broken image.
     */
    private fun loadImage(
        src: String?,
        view: ImageView,
    ) {
        requestManager
            .load(src)
            .fallback(android.R.color.transparent)
            .into(view)
    }
}
