/*
 * Binds an overscroll dashboard card. The element's title, additional description and subtitle
 * fill the title, subtitle and button views, and each view is shown only when its text is
 * non-empty. Both the card and its button pass the element to the click callback. The element's
 * single media is loaded into an image view, and the media type then decides the color of the
 * texts and of the button stroke.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.setTextColorResource

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.dashboard.domain.model.Image
import pl.com.ralmetra.centauros.dashboard.domain.model.JsonAnimation
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.OverScrollDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardOverscrollBinding

class DashboardOverscrollViewHolder(val binding: ViewholderDashboardOverscrollBinding) : RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<OverScrollDashboardElement> {

    override fun bind(element: OverScrollDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        with(binding) {
            title.text = element.title
            // The fields are mapped crosswise: additionalDescription goes to the subtitle view,
            // and subtitle becomes the button label.
            subtitle.text = element.additionalDescription
            button.text = element.subtitle

            // An empty string gives false here, while a null field passes null to visibleIfTrue.
            title.visibleIfTrue(element.title?.isNotEmpty())
            subtitle.visibleIfTrue(element.additionalDescription?.isNotEmpty())
            button.visibleIfTrue(element.subtitle?.isNotEmpty())

            root.setOnClickListener {
                onItemClick(element)
            }
            button.setOnClickListener {
                onItemClick(element)
            }

            val singleMedia = element.media
            // The media view's scale type is CENTER_INSIDE, while its inner image is set directly
            // to CENTER_CROP. Both are set before loading.
            singleItemImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            singleItemImage.binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            singleItemImage.loadMedia(singleMedia)

            // Image and JsonAnimation set the same base_700_always colors, and every other case,
            // including null media, uses base_700. All three texts and the stroke are set on every
            // bind, so a recycled holder never keeps the previous element's colors.
            when(singleMedia) {
                is Image -> {
                    title.setTextColorResource(R.color.base_700_always)
                    subtitle.setTextColorResource(R.color.base_700_always)
                    button.setTextColorResource(R.color.base_700_always)
                    // The stroke is wrapped in a single-color ColorStateList, so it is the same in
                    // every button state.
                    button.strokeColor = ColorStateList.valueOf(
                        root.resources.getColor(R.color.base_700_always)
                    )
                }
                is JsonAnimation -> {
                    title.setTextColorResource(R.color.base_700_always)
                    subtitle.setTextColorResource(R.color.base_700_always)
                    button.setTextColorResource(R.color.base_700_always)
                    button.strokeColor = ColorStateList.valueOf(
                        root.resources.getColor(R.color.base_700_always)
                    )
                }
                else -> {
                    title.setTextColorResource(R.color.base_700)
                    subtitle.setTextColorResource(R.color.base_700)
                    button.setTextColorResource(R.color.base_700)
                    button.strokeColor = ColorStateList.valueOf(
                        root.resources.getColor(R.color.base_700)
                    )
                }
            }
        }
    }
}
