/*
 * Binds one perfect-with row from its section each time it is shown. Because bindings are reused,
 * every view it touches is set on both the video and the non-video branch. The layout id and
 * initializeViewBinding pair this item with the viewholder_perfect_with layout.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View
import androidx.core.view.isVisible

import com.bumptech.glide.RequestManager
import com.xwray.groupie.viewbinding.BindableItem

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardPerfectWith
import pl.com.ralmetra.centauros.dashboard.domain.model.Video
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.databinding.ViewholderPerfectWithBinding

/**
 * Header of the perfect-with section: its title and media; a video media shows the play mark and
 * opens the video on a click.
 */
class PerfectWithGroupieItem(
    private val imageLoader: RequestManager,
    private val perfectWithSection: DashboardPerfectWith,
    private val goToPerfectWithBuyActionListener: DashboardNavigator
) : BindableItem<ViewholderPerfectWithBinding>() {

    override fun bind(viewBinding: ViewholderPerfectWithBinding, position: Int) {
        val media = perfectWithSection.media
        viewBinding.productListPerfectWithLabel.text = perfectWithSection.title
        imageLoader.load(media.url).into(viewBinding.productListImage)
        // The mark shows only for a Video whose showVideoIcon is true; a video without the mark
        // still opens on click.
        viewBinding.playThumb.isVisible = media is Video && media.showVideoIcon
        if (media is Video) {
            viewBinding.productListImage.setOnClickListener {
                goToPerfectWithBuyActionListener.openYouTube(it.context, media.videoUrl)
            }
        } else {
            // Rows are reused, so this clears any listener left by an earlier video item.
            viewBinding.productListImage.setOnClickListener(null)
        }
    }

    override fun initializeViewBinding(view: View) = ViewholderPerfectWithBinding.bind(view)

    override fun getLayout() = R.layout.viewholder_perfect_with
}
