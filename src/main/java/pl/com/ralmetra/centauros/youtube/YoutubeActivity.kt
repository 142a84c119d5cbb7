/*
 * Plays a single YouTube video in a full-screen player and logs analytics for its playback.
 * Callers build the launch intent through prepareIntent or start, which store the URL and the
 * optional card fields as extras. onCreate reads those extras back and turns each missing one into
 * an empty string. When the player is ready, getYoutubeIdFromUrl extracts the video id, and the
 * video loads at the position held by the ViewModel's tracker, which survives configuration
 * changes. Player state changes then map to start, progress, stop and complete events, and
 * reaching the end closes the activity.
 */
package pl.com.ralmetra.centauros.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.databinding.ActivityYoutubeBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

/**
 * Extra keys written by prepareIntent and read by onCreate, so both sides must use the same names.
 */
private const val YOUTUBE_URL = "youtubeUrl"
private const val CARD_ID: String = "cardId"
private const val CARD_NAME: String = "cardName"
private const val CARD_CONTENT: String = "cardContent"

@AndroidEntryPoint
class YoutubeActivity : Hilt_YoutubeActivity() {

    lateinit var youtubeViewModel: YoutubeViewModel

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var youtubeUrl = ""

    private var cardData = ""
    private var cardId = ""
    private var cardName = ""
    private var contentId = ""

    /**
     * Lazy, so the layout is inflated on first use, which is the setContentView call in onCreate.
     */
    val binding: ActivityYoutubeBinding by lazy {
        ActivityYoutubeBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        youtubeUrl = intent.extras?.getString(YOUTUBE_URL) ?: ""
        cardId = intent.extras?.getString(CARD_ID) ?: ""
        cardName = intent.extras?.getString(CARD_NAME) ?: ""
        contentId = intent.extras?.getString(CARD_CONTENT) ?: ""
        // Card id and name are joined with a semicolon, so "42" and "Intro" give "42;Intro", and
        // with no extras the result is just ";".
        cardData = "$cardId;$cardName"

        // The ViewModel is kept across configuration changes, so its tracker still holds the last
        // playback second after a rotation.
        youtubeViewModel = ViewModelProviders.of(this)[YoutubeViewModel::class.java]

        val youtubePlayerView = binding.youtubePlayerView
        lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.addYouTubePlayerListener(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // A URL with no recognisable id loads nothing, though the tracker is still
                    // attached below. The start second comes from the tracker, so a recreated
                    // activity resumes where playback was.
                    getYoutubeIdFromUrl(youtubeUrl)?.let {
                        youTubePlayer.loadVideo(
                            it, youtubeViewModel.tracker.currentSecond
                        )
                    }
                    youTubePlayer.addListener(youtubeViewModel.tracker)
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    super.onStateChange(youTubePlayer, state)
                    when (state) {
                        // These events are logged on every entry into PLAYING, so resuming after a
                        // pause sends another start event.
                        PlayerConstants.PlayerState.PLAYING -> {
                            analyticsHelper.logEvent(AnalyticsEvents.VideoStart(youtubeUrl, cardId, DashboardCardInfo(cardData, contentId)))
                            analyticsHelper.logEvent(AnalyticsEvents.VideoProgress(youtubeUrl, cardId, DashboardCardInfo(cardData, contentId)))
                        }
                        PlayerConstants.PlayerState.PAUSED -> {
                            analyticsHelper.logEvent(AnalyticsEvents.VideoStop(youtubeUrl, cardId, DashboardCardInfo(cardData, contentId)))
                        }
                        PlayerConstants.PlayerState.ENDED -> {
                            analyticsHelper.logEvent(AnalyticsEvents.VideoComplete(youtubeUrl, cardId, DashboardCardInfo(cardData, contentId)))
                            // Finishing here closes the player as soon as the video ends.
                            finish()
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        IxleraHelper.screenView(this, "youtube")
    }

    companion object {
        private const val reg = "(.*?).*youtu.*(^|\\/|v=)([a-z0-9_-]{11})(.*)?"

        // Group 3 of the pattern holds the 11-character video id.
        @JvmStatic
        fun getYoutubeIdFromUrl(url: String): String? {
            // The pattern is compiled again on every call.
            val pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)
            return if (matcher.find()) {
                matcher.group(3)
            } else {
                null
            }
        }

        @JvmStatic
        fun prepareIntent(
            context: Context,
            youtubeUrl: String,
            cardId: String? = null,
            cardName: String? = null,
            cardContent: String? = null
        ): Intent {
            val intent = Intent(context, YoutubeActivity::class.java)
            intent.putExtra(YOUTUBE_URL, youtubeUrl)
            // Omitted card arguments are stored as null extras, which onCreate turns into empty
            // strings.
            intent.putExtra(CARD_ID, cardId)
            intent.putExtra(CARD_NAME, cardName)
            intent.putExtra(CARD_CONTENT, cardContent)
            // The card id is also stored under a literal key, but this activity reads only the
            // CARD_ID copy.
            intent.putExtra("DASHBOARD_CARD_ID", cardId)
            return intent
        }

        fun start(
            context: Context,
            youtubeUrl: String,
            cardId: String? = null,
            cardName: String? = null,
            cardContent: String? = null
        ) {
            context.startActivity(prepareIntent(context, youtubeUrl, cardId, cardName, cardContent))
        }
    }
}
