/*
 * Holds a YouTubePlayerTracker so the playback position outlives activity recreation.
 */
package pl.com.ralmetra.centauros.youtube

import androidx.lifecycle.ViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

class YoutubeViewModel : ViewModel() {
    val tracker = YouTubePlayerTracker()
}
