/*
 * Displays one dashboard media item in a single frame. loadMedia hides every child through
 * clear(), then shows and fills the one that matches the media subtype: images load with Picasso,
 * GIFs with Glide, JSON animations from their URL, and MP4s through an injected, lazily created
 * ExoPlayer. The player is muted, loops its item, and plays or pauses as the view's aggregated
 * visibility changes. A shared listener toggles the buffering indicator, and currentVideo keeps
 * reloading the same MP4 from restarting it.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.Gif
import pl.com.ralmetra.centauros.dashboard.domain.model.Image
import pl.com.ralmetra.centauros.dashboard.domain.model.JsonAnimation
import pl.com.ralmetra.centauros.dashboard.domain.model.Mp4
import pl.com.ralmetra.centauros.databinding.ViewDashboardMediaBinding
import timber.log.Timber

@AndroidEntryPoint
class DashboardMediaView : Hilt_DashboardMediaView {
    /**
     * dagger.Lazy defers creating the player until the first MP4 is loaded, and later get() calls
     * return the same instance.
     */
    @Inject
    lateinit var lazyExoPlayer: dagger.Lazy<ExoPlayer>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)



    /**
     * Inflated on first access and attached to this view, so the child views exist only once
     * something touches binding.
     */
    val binding by lazy {
        ViewDashboardMediaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    /**
     * URL of the MP4 last given to the player. It is set only in the Mp4 branch and is not reset
     * by clear() or by other media types.
     */
    private var currentVideo: String? = null

    fun loadMedia(dashboardMedia: DashboardMedia?) {
        binding.run {
            // Every call starts by hiding all children, so only the matching branch below decides
            // what is visible. Null and unknown subtypes end with nothing shown.
            clear()
            Timber.d("loadMedia: $dashboardMedia")
            when (dashboardMedia) {
                is Image -> {
                    image.show()
                    Picasso.get().load(ImageUtils.fixUrl(dashboardMedia.url))
                        .into(image)
                    if (dashboardMedia.showVideoIcon) {
                        playButton.show()
                    }
                }

                is JsonAnimation -> {
                    animation.show()
                    animation.setFailureListener {

                    }
                    animation.setAnimationFromUrl(ImageUtils.fixUrl(dashboardMedia.url))
                    if (dashboardMedia.showVideoIcon) {
                        playButton.show()
                    }
                }

                is Gif -> {
                    image.show()
                    Glide.with(image)
                        .asGif()
                        .load(ImageUtils.fixUrl(dashboardMedia.url))
                        .into(image)
                    if (dashboardMedia.showVideoIcon) {
                        playButton.show()
                    }
                }

                is Mp4 -> {
                    videoView.show()
                    Timber.i("loadMedia: ${dashboardMedia.url}")
                    val internetUri = Uri.parse(dashboardMedia.url)
                    val exoPlayer = lazyExoPlayer.get()
                    // For the same URL as before, the player keeps its current item and position.
                    // This return leaves loadMedia entirely because run is inline, and the video
                    // view was already made visible again above.
                    if (currentVideo == dashboardMedia.url) {
                        return
                    }
                    currentVideo = dashboardMedia.url
                    exoPlayer.clearMediaItems()

                    videoView.player = exoPlayer
                    exoPlayer.volume = 0f
                    exoPlayer.playWhenReady = true
                    // Removing the listener before adding it keeps it registered once, even though
                    // this branch runs for every new URL.
                    exoPlayer.removeListener(exoPlayerListener)
                    exoPlayer.addListener(exoPlayerListener)
                    // REPEAT_MODE_ONE loops the single item. Because playWhenReady is set,
                    // playback starts as soon as prepare() has buffered enough.
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                    exoPlayer.addMediaItem(MediaItem.fromUri(internetUri))
                    exoPlayer.prepare()
                }

                null -> {}
                else -> {}
            }
        }
    }

    fun clear() {
        binding.apply {
            image.invisible()
            animation.invisible()
            playButton.invisible()
            videoView.invisible()
            animation.clearAnimation()
        }
    }

    /**
     * Pauses when this view or an ancestor becomes hidden and resumes when it is shown again. The
     * player is null until an MP4 has been loaded, so for other media these calls do nothing.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            binding.apply {
                videoView.player?.play()
            }
        } else {
            binding.apply {
                videoView.player?.pause()
            }
        }
    }

    /**
     * Applies only to the image and animation views. The video view keeps its own scaling.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        binding.apply {
            image.scaleType = scaleType
            animation.scaleType = scaleType
        }
    }


    private val exoPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // Any other state, including ready, ended and idle, hides the indicator.
            if (playbackState == Player.STATE_BUFFERING) {
                binding.videoBuffering.show()
            } else {
                binding.videoBuffering.hide()
            }
        }
    }
}
