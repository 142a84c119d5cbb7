/*
 * Shows one article through ContentThirdLevelFragment with either a header image or an embedded
 * player above it, and sends view and video events to firebaseAnalytics. createIntent packs a
 * content id and an optional card id and name into extras, and activityCrated reads them back into
 * fields, shows the article and sets up the toolbar. showHeader arrives through ContentView and
 * branches on HeaderTypeId. In the player branch, PlayerInitListener pulls a video id from the url
 * and registers two nested listeners that read the activity's cardKey and contentId.
 */
package pl.com.ralmetra.centauros.content

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.youtube.player.b_2
import com.google.android.youtube.player.c_2
import com.google.android.youtube.player.d_2
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.ArticleViewEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams
import pl.com.ralmetra.centauros.basic.analytics.PlaybackPausedEvent
import pl.com.ralmetra.centauros.basic.analytics.PlaybackPlayingEvent
import pl.com.ralmetra.centauros.basic.analytics.VideoEndedEvent
import pl.com.ralmetra.centauros.basic.analytics.VideoStartedEvent
import pl.com.ralmetra.centauros.content.view.ContentView
import pl.com.ralmetra.centauros.content.enums.HeaderTypeId
import pl.com.ralmetra.centauros.content.fragments.ContentThirdLevelFragment

@AndroidEntryPoint
class SingleContentActivityV6 : RalmetraBaseActivityV6<ContentViewModel>(), ContentView {

    /**
     * Set only when the CONTENT_ID extra is present; otherwise it stays 0, and the video events
     * then report "0".
     */
    private var contentId: Int = 0
    /**
     * Built as cardId;cardName, so with neither extra present it is just ";".
     */
    private var cardKey: String = ""
    /**
     * Empty when the CARD_ID extra is missing; showArticle checks this and cardName before
     * attaching cardKey.
     */
    private var cardId: String = ""
    private var cardName: String = ""

    override val layoutId = R.layout.single_content_activity

    override val viewModelClass = ContentViewModel::class.java

    /**
     * Only the x value, the display width in pixels, is used, to size the header image.
     */
    private fun getScreenSize(): Point {
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        return Point().also {
            display.getSize(it)
        }
    }

    /**
     * Logs one view event after changeFragment, adding cardKey only when both card id and name are
     * non-empty, so id "7" with an empty name logs without it.
     */
    private fun showArticle(contentId: Int) {
        val fragment = ContentThirdLevelFragment.newInstance(contentId)
        val fragmentTag = "Inspiracje/Artykul/$contentId"
        changeFragment(fragment, false, fragmentTag)

        if (cardId.isNotEmpty() && cardName.isNotEmpty()) {
            firebaseAnalytics.track(ArticleViewEvent(contentId, null, fragmentTag, cardKey))
        } else {
            firebaseAnalytics.track(ArticleViewEvent(contentId, null, fragmentTag))
        }
    }

    /**
     * Returns early on a null or blank url even for YOUTUBE, so a video header also needs an image
     * url. YOUTUBE with a null youtubeUrl throws. Every other type, including null, loads the
     * image.
     */
    private fun showHeaderMedia(url: String?, youtubeUrl: String?, type: HeaderTypeId?) {
        if (url.isNullOrBlank()) return
        // On a 1080-pixel-wide screen the image is resized to 1080 by 619, since 1080 * 0.574 =
        // 619.92 is truncated by toInt.
        val screenSize = getScreenSize()

        if (type == HeaderTypeId.YOUTUBE) {
            addYouTubePlayer(youtubeUrl ?: throw NullPointerException())
            findViewById<ImageView>(R.id.content_video_play_icon).visibility = View.GONE
            findViewById<AppBarLayout>(R.id.app_bar).setOnClickListener {
                startYouTubeActivity(youtubeUrl)
            }
        } else {
            // Header image height is 0.574 of the screen width
            Picasso.with(this)
                .load(url)
                .resize(screenSize.x, (screenSize.x * 0.574).toInt())
                .centerInside()
                .into(findViewById<ImageView>(R.id.content_image))
            findViewById<FrameLayout>(R.id.youtube_container).visibility = View.GONE
        }
    }

    override fun showHeader(imageUrl: String?, youtubeUrl: String?, type: HeaderTypeId?) =
        showHeaderMedia(imageUrl, youtubeUrl, type)

    /**
     * Puts a new d_2 into the youtube_fragment container through the i, s and l calls. It then
     * calls v0 with the app id and a listener holding the url and the CARD_ID extra, which is null
     * when absent.
     */
    private fun addYouTubePlayer(videoUrl: String) {
        val youTubeFragment = d_2()

        supportFragmentManager.i()
            .s(R.id.youtube_fragment, youTubeFragment)
            .l()

        val inspirationCardId = intent.getStringExtra("SingleContentActivityV6:CARD_ID")

        youTubeFragment.v0(getString(R.string.youtube_app_id), PlayerInitListener(videoUrl, inspirationCardId))
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            t(true)
            y(true)
            x(R.drawable.content_action_bar_home)
        }
    }

    /**
     * Card id and name are read first because showArticle checks them. The article is shown only
     * when CONTENT_ID was put, which createIntent always does.
     */
    override fun activityCrated() {
        cardId = intent.getStringExtra("SingleContentActivityV6:CARD_ID") ?: ""
        cardName = intent.getStringExtra("SingleContentActivityV6:CARD_NAME") ?: ""
        cardKey = "$cardId;$cardName"
        if (intent.hasExtra("SingleContentActivityV6:CONTENT_ID")) {
            contentId = intent.getIntExtra("SingleContentActivityV6:CONTENT_ID", 0)
            showArticle(contentId)
        }
        setupToolbar()
    }


    /**
     * Returns the first child of the window's content frame, the root of the inflated layout, as
     * the snack bar anchor.
     */
    override fun snackBarBaseView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Being inner, its listeners read cardKey and contentId when each event fires.
     */
    inner class PlayerInitListener(
        private val url: String,
        private val extraCardId: String?
    ) : c_2.b_2 {

        override fun b(provider: c_2.f_2?, result: b_2?) {
        }

        override fun a(provider: c_2.f_2?, player: c_2?, wasRestored: Boolean) {
            // Extracts the video id from YouTube links
            val pattern = Pattern.compile(
                "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]*)",
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(url)

            if (player != null && matcher.find()) {
                val videoId = matcher.group(1)
                player.e(c_2.e_2.DEFAULT)
                player.c(videoId)
                player.b()
                player.d(VideoStateListener(videoId))
                player.f(PlaybackListener(videoId))
            }
        }

        // Only c and d send events, a start and an end, each with extraCardId and params from
        // cardKey and contentId.
        inner class VideoStateListener(private val videoId: String) : c_2.d_2 {

            override fun a() {
            }

            override fun b(value: String?) {
            }

            override fun c() {
                val analyticsParams = AnalyticsParams(cardId = cardKey, contentId = contentId.toString())
                firebaseAnalytics.track(VideoStartedEvent(videoId, extraCardId, analyticsParams))
            }

            override fun e() {
            }

            override fun d() {
                val analyticsParams = AnalyticsParams(cardId = cardKey, contentId = contentId.toString())
                firebaseAnalytics.track(VideoEndedEvent(videoId, extraCardId, analyticsParams))
            }

            override fun f(error: c_2.a?) {
            }
        }

        // Only c and d send events, playing and paused, with the same params as
        // VideoStateListener.
        inner class PlaybackListener(private val videoId: String) : c_2.c_3 {

            override fun c() {
                val analyticsParams = AnalyticsParams(cardId = cardKey, contentId = contentId.toString())
                firebaseAnalytics.track(PlaybackPlayingEvent(videoId, extraCardId, analyticsParams))
            }

            override fun a(value: Boolean) {
            }

            override fun b() {
            }

            override fun e(value: Int) {
            }

            override fun d() {
                val analyticsParams = AnalyticsParams(cardId = cardKey, contentId = contentId.toString())
                firebaseAnalytics.track(PlaybackPausedEvent(videoId, extraCardId, analyticsParams))
            }

        }
    }

    companion object {

        /**
         * A null cardId or cardName is still put under its key; getStringExtra then returns null,
         * which activityCrated turns into "".
         */
        fun createIntent(context: Context, contentId: Int, cardId: String? = null, cardName: String? = null) =
            Intent(context, SingleContentActivityV6::class.java).apply {
                putExtra("SingleContentActivityV6:CONTENT_ID", contentId)
                putExtra("SingleContentActivityV6:CARD_ID", cardId)
                putExtra("SingleContentActivityV6:CARD_NAME", cardName)
            }

    }
}
