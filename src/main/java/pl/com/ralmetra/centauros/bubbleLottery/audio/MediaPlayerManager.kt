package pl.com.ralmetra.centauros.bubbleLottery.audio

import android.content.Context
import android.media.MediaPlayer
import timber.log.Timber

/**
 * Plays the lottery's sounds from the app's assets, one at a time.
 */
class MediaPlayerManager(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Stops what is playing and plays the given asset from its start.
     */
    fun playFromStart(assetName: String) {
        release()
        try {
            context.assets.openFd(assetName).use { descriptor ->
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                    setOnCompletionListener { release() }
                    prepare()
                    start()
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            release()
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
