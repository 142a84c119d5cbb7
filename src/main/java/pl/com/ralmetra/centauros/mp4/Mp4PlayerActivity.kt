/*
 * Plays an MP4 from a URL carried in the launch intent, in a VideoView with a MediaController
 * anchored to it. start builds that intent. activityCrated sets the URI and, once the video is
 * prepared, seeks to the position held in Mp4ViewModel and starts playback. onPause writes the
 * current position back to the view model, so a later prepare continues from there.
 */
package pl.com.ralmetra.centauros.mp4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.databinding.ActivityMp4PlayerBinding

import timber.log.Timber

@AndroidEntryPoint
class Mp4PlayerActivity : Hilt_Mp4PlayerActivity<Mp4ViewModel>() {
    companion object {
        const val MP4_URL = "mp4_url"
        const val PROGRESS = "progress"

        fun start(context: Context, mp4Url: String) {
            Intent(context, Mp4PlayerActivity::class.java).also {
                it.putExtra(MP4_URL, mp4Url)
                context.startActivity(it)
            }
        }
    }

    /**
     * The layout is set from the view binding in onCreate, not through this id.
     */
    override val layoutId: Int = 0

    override val analyticsName: String = "mp4 player"
    override val viewModelClass: Class<Mp4ViewModel>
        get() = Mp4ViewModel::class.java

    val binding by lazy {
        ActivityMp4PlayerBinding.inflate(layoutInflater)
    }

    val url by lazy {
        intent.getStringExtra(MP4_URL)
    }
    val progress by lazy {
        intent.getIntExtra(PROGRESS, 0)
    }
    val mediaController by lazy {
        // Created only on first access, so the binding is inflated before the anchor is set.
        MediaController(context).also {
            it.setAnchorView(binding.videoView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setContentView(binding.root)
        super.onCreate(savedInstanceState)

    }

    override fun activityCrated() {
        val uri = Uri.parse(url)
        binding.videoView.setVideoURI(uri)
        binding.videoView.setMediaController(mediaController)
        binding.videoView.setOnPreparedListener {
            // seekTo takes milliseconds; on a first launch progress is 0, so playback starts at
            // the beginning.
            binding.videoView.seekTo(viewModel.progress)
            Timber.d("progress ${viewModel.progress}")
            binding.videoView.start()
        }
    }

    override fun onPause() {
        // currentPosition is in milliseconds, the same unit seekTo receives above.
        viewModel.progress = binding.videoView.currentPosition
        super.onPause()
    }

}
