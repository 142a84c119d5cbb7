/*
 * Renders a grid dashboard tile holding up to four images and optional Lottie animations, inside a
 * RecyclerView. The constructor inflates the item layout into the holder's own view and works out
 * a 16dp image padding. bind() then clears the state left by the last recycled item, sets the
 * texts, the click handling and the arrow, and places media items into the image slots chosen by
 * the tile arrangement. The scale-type helpers must run before loadImage, because Glide reads the
 * ImageView's scale type when into() is called. Finally each image gets its own copy of the mapped
 * gradient as its background.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import pl.com.ralmetra.centauros.basic.extensions.deepCopy
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.dashboard.domain.model.Image
import pl.com.ralmetra.centauros.dashboard.domain.model.JsonAnimation
import pl.com.ralmetra.centauros.dashboard.domain.model.TileArrangement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.DashboardGridItemLayout10Binding

/**
 * Holder for graphical elements whose view type is DashboardViewType.Grid; the passed view must be
 * a ViewGroup, since the item layout is added to it as a child.
 */
class DashboardGridImageViewHolder(
    private val requestManager: RequestManager,
    private val gradientMapper: GradientMapper,
    outlineApplier: DashboardCardOutlineApplier,
    view: View,
    dashboardGridItemLayout: Int
) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<GraphicalDashboardElement> {

    /**
     * Pixel padding for the image slots in fitted arrangements; the crop helpers set some slots
     * back to zero.
     */
    private val dpPadding: Int

    /**
     * Kotlin runs initializers in declaration order, so this block runs before binding is assigned
     * and must not touch it.
     */
    init {
        val densityDpi = view.resources.displayMetrics.densityDpi

        // The density scale keeps its fraction. At 480 dpi it is 3, so the padding is 48 px. At
        // 240 dpi it is 1.5, giving 24 px.
        val dp = densityDpi / 160f

        // Image padding = 16dp
        dpPadding = (dp * 16).toInt()

        // The outline is applied to the outer holder view, not to the inflated child layout.
        outlineApplier.setOutline(view)

        // With clipToOutline off, the outline does not clip the card's content.
        itemView.clipToOutline = false
    }

    /**
     * The layout resource comes from the constructor. It is inflated with attachToRoot false, so
     * the inflated root is returned for binding, and then added to the holder view by hand.
     */
    val binding = DashboardGridItemLayout10Binding
        .bind(
            LayoutInflater
                .from(view.context)
                .inflate(dashboardGridItemLayout, view as ViewGroup, false)
                .also {
                    view.addView(it)
                }
        )

    /**
     * Holders are reused, so every property set here must be reset for each item; otherwise a
     * value from an earlier item would remain.
     */
    override fun bind(
        item: GraphicalDashboardElement,
        clickListener: (DashboardElement) -> Unit
    ) {
        // Cancels any pending Glide loads on the four images, so a slow request for the previous
        // item cannot finish into this one.
        with(binding) {
            // Clear
            requestManager.clear(image1)
            requestManager.clear(image2)
            requestManager.clear(image3)
            requestManager.clear(image4)

            // Reset
            image1.layout(0, 0, 0, 0)
            // Collapses each image's bounds to zero until the next layout pass gives them fresh
            // sizes.
            image2.layout(0, 0, 0, 0)
            image3.layout(0, 0, 0, 0)
            image4.layout(0, 0, 0, 0)

            // A None action makes the card inert. Any other action makes it clickable and shows
            // the arrow; setOnClickListener turns clickability back on by itself.
            if (item.layoutSchema.dashboardAction is DashboardHomeAction.None) {
                gridImageCard.setOnClickListener(null)
                gridImageCard.isClickable = false
                arrow.visibility = View.INVISIBLE
            } else {
                gridImageCard.setOnClickListener { clickListener.invoke(item) }
                arrow.visibility = View.VISIBLE
            }

            gridItemTitle.text = item.title

            gridItemSubtitle.text = item.subtitle

            // The promotion box is hidden for both null and "", but the text is still assigned, so
            // a hidden view never keeps stale text.
            gridItemPromotionBox.isVisible = !item.promotion.isNullOrEmpty()
            gridItemPromotion.text = item.promotion

            gridItemDescription.isVisible = !item.additionalDescription.isNullOrEmpty()
            gridItemDescription.text = item.additionalDescription

            // A null list and an empty list behave differently. Null takes the early return below,
            // while an empty list goes through the arrangement, where each getOrNull gives a null
            // URL and so the transparent fallback.
            val mediaList = item.mediaList

            // Clear images
            if (mediaList == null) {
                // This branch returns before loadGradientBackground, so with no media every image
                // is left without a background.
                image1.background = null
                image2.background = null
                image3.background = null
                image4.background = null
                playThumb.isVisible = false
                image1.setImageDrawable(null)
                image2.setImageDrawable(null)
                image3.setImageDrawable(null)
                image4.setImageDrawable(null)
                lottieAnimation.setAnimation(null as Animation?)
                lottieAnimation2.setAnimation(null as Animation?)
                lottieAnimation.invisible()
                lottieAnimation2.invisible()
                return
            }

            // This is an unchecked cast: any other view type throws ClassCastException here.
            val styledGrid = item.layoutSchema.viewType as DashboardViewType.Grid

            // Each arrangement sends media indexes to fixed slots. For example, TWO_HORIZONTAL
            // puts item 0 into image1 and item 1 into image3, and DIV_LEFT uses image1, image2 and
            // image4. Slots that are not named get no load in this bind.
            when (styledGrid.arrangement) {
                TileArrangement.TWO_VERTICAL -> {
                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image2)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                TileArrangement.TWO_HORIZONTAL -> {
                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image3)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                TileArrangement.DIV_RIGHT -> {
                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image2)
                    loadImage(mediaList.getOrNull(2)?.url, image3)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                TileArrangement.DIV_BOTTOM -> {
                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image2)
                    loadImage(mediaList.getOrNull(2)?.url, image3)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                TileArrangement.DIV_LEFT -> {
                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image2)
                    loadImage(mediaList.getOrNull(2)?.url, image4)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                TileArrangement.DIV_TOP -> {
                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image3)
                    loadImage(mediaList.getOrNull(2)?.url, image4)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                TileArrangement.FOUR -> {
                    // Here image1 starts loading before fitScaleTypeEverywhere runs, so its
                    // request sees whatever scale type the slot had before this line.
                    loadImage(mediaList.getOrNull(0)?.url, image1)

                    fitScaleTypeEverywhere()
                    loadImage(mediaList.getOrNull(1)?.url, image2)
                    loadImage(mediaList.getOrNull(2)?.url, image3)
                    loadImage(mediaList.getOrNull(3)?.url, image4)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()
                }
                // The main side slot is image2, which takes item 2; it may be a static image or a
                // Lottie JSON animation shown in lottieAnimation2.
                TileArrangement.ONE_THIRD_SIDE -> {
                    cropMainSideImage()
                    loadImage(mediaList.getOrNull(0)?.url, image1)
                    loadImage(mediaList.getOrNull(1)?.url, image3)
                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()

                    val lastMediaItem = mediaList.getOrNull(2)

                    if (lastMediaItem is Image) {
                        loadImage(lastMediaItem.url, image2)
                    } else if (lastMediaItem is JsonAnimation) {
                        image2.setImageDrawable(null)
                        try {
                            // The listener discards failures that are reported asynchronously,
                            // while the catch below takes exceptions thrown at once.
                            lottieAnimation2.setFailureListener { _ -> }
                            lottieAnimation2.setAnimationFromUrl(lastMediaItem.url)
                            // Shown only after setAnimationFromUrl returns, so a thrown exception
                            // leaves the animation invisible.
                            lottieAnimation2.show()
                        } catch (exception: Exception) {
                            // Animation loading errors are ignored
                        }
                    }
                }
                // The main top slot is image1, which takes item 2; items 0 and 1 go to image3 and
                // image4.
                TileArrangement.ONE_THIRD_TOP -> {
                    cropMainTopImage()

                    loadImage(mediaList.getOrNull(0)?.url, image3)
                    loadImage(mediaList.getOrNull(1)?.url, image4)
                    // This loads item 2's URL into image1 whatever its type, before the type check
                    // below handles it.
                    loadImage(mediaList.getOrNull(2)?.url, image1)

                    lottieAnimation.invisible()
                    lottieAnimation2.invisible()

                    val lastMediaItem = mediaList.getOrNull(2)

                    if (lastMediaItem is Image) {
                        loadImage(lastMediaItem.url, image1)
                        lottieAnimation.invisible()
                    } else if (lastMediaItem is JsonAnimation) {
                        image1.setImageDrawable(null)
                        // Unlike the side case, the animation view is shown before loading, so it
                        // stays visible even if the load throws.
                        lottieAnimation.show()

                        try {
                            lottieAnimation.setFailureListener { _ -> }
                            lottieAnimation.setAnimationFromUrl(lastMediaItem.url)
                        } catch (exception: Exception) {
                            // Animation loading errors are ignored
                        }
                    }
                }
            }

            // The gradient is built from the item's two gradient colors and spread over the four
            // image backgrounds.
            loadGradientBackground(
                itemView,
                gradientMapper.map(
                    item.gradientFirstColor,
                    item.gradientSecondColor
                )
            )
        }
    }

    /**
     * Main side image fills its slot edge to edge. image4 is not touched here and keeps the scale
     * type and padding it last had.
     */
    private fun DashboardGridItemLayout10Binding.cropMainSideImage() {
        image1.scaleType = ImageView.ScaleType.FIT_CENTER
        image2.scaleType = ImageView.ScaleType.CENTER_CROP
        image3.scaleType = ImageView.ScaleType.FIT_CENTER
        image2.setPadding(0, 0, 0, 0)
    }

    /**
     * Main top image fills its slot edge to edge. image2 is not touched here and keeps its earlier
     * settings.
     */
    private fun DashboardGridItemLayout10Binding.cropMainTopImage() {
        image1.scaleType = ImageView.ScaleType.CENTER_CROP
        image3.scaleType = ImageView.ScaleType.FIT_CENTER
        image4.scaleType = ImageView.ScaleType.FIT_CENTER
        image1.setPadding(0, 0, 0, 0)
    }

    /**
     * Restores the fitted scale type and full padding on all four slots, undoing the zero padding
     * a crop helper may have set in an earlier bind.
     */
    private fun fitScaleTypeEverywhere() {
        with(binding) {
            image1.scaleType = ImageView.ScaleType.FIT_CENTER
            image2.scaleType = ImageView.ScaleType.FIT_CENTER
            image3.scaleType = ImageView.ScaleType.FIT_CENTER
            image4.scaleType = ImageView.ScaleType.FIT_CENTER
            image1.setPadding(dpPadding, dpPadding, dpPadding, dpPadding)
            image2.setPadding(dpPadding, dpPadding, dpPadding, dpPadding)
            image3.setPadding(dpPadding, dpPadding, dpPadding, dpPadding)
            image4.setPadding(dpPadding, dpPadding, dpPadding, dpPadding)
        }
    }

    /**
     * A Drawable keeps one set of bounds and one callback, so each image gets its own deep copy
     * rather than sharing one instance between four views.
     */
    private fun loadGradientBackground(
        view: View,
        gradient: GradientDrawable
    ) {
        binding.image1.background = gradient.deepCopy()
        binding.image2.background = gradient.deepCopy()
        binding.image3.background = gradient.deepCopy()
        binding.image4.background = gradient.deepCopy()
    }

    /**
     * When src is null, Glide skips the request and shows the transparent fallback, which also
     * covers media indexes past the end of the list.
     */
    private fun loadImage(
        src: String?,
        view: ImageView
    ) {
        requestManager
            .load(src)
            .fallback(android.R.color.transparent)
            .into(view)
    }
}
