/*
 * Shows one ritual, passed in through the Intent, as a portrait, immersive full-screen YouTube
 * player with a title, an expandable subtitle, an author avatar and tag chips, and it reports
 * viewing analytics. onCreate reads the ritual and list name, logs an open event, builds the UI,
 * attaches the player listener and binds the player view to the activity lifecycle. The player
 * listener adds up wall-clock play time in playStartMs and totalPlayMs, latches the 20/50/90
 * percent position flags, and slides the bottom overlay up or down. A close event and the progress
 * flags go out once from onDestroy. A replay after the video ends logs an extra close/open pair
 * and restarts the timer.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualClose
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualOpen
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaRitualOpenMeta
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaRitualBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

/**
 * Hilt injects this activity through the generated Hilt_AmoyaRitualActivity base. That base is
 * typed with the same view model and binding that the overrides below supply.
 */
@AndroidEntryPoint
class AmoyaRitualActivity :
    Hilt_AmoyaRitualActivity<AmoyaActivityViewModel, ActivityAmoyaRitualBinding>() {

    override val viewModelClass: Class<AmoyaActivityViewModel> = AmoyaActivityViewModel::class.java

    override val analyticsName: String = "Amoya odtwarzacz"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaRitualBinding =
        ActivityAmoyaRitualBinding.inflate(inflater, container, false)

    /**
     * Left empty: all setup happens in onCreate.
     */
    override fun activityCrated() {}

    /**
     * Set in onCreate before setupUI or any listener reads it. Reading it earlier throws.
     */
    private lateinit var ritual: AmoyaRitual
    private var isDescriptionExpanded = false
    /**
     * Length reported by the player, in seconds. It stays 0 until onVideoDuration fires, and both
     * the percentage tracking and the completion checks depend on it.
     */
    private var durationSec: Float = 0f
    /**
     * Each flag latches true once the playback position passes its threshold. None is ever reset,
     * not even on replay.
     */
    private var reached20 = false
    private var reached50 = false
    private var reached90 = false

    /**
     * elapsedRealtime when the current playing stretch began, or null while not playing. Each stop
     * adds the stretch to totalPlayMs; for example, playing at 10000 ms and pausing at 25000 ms
     * adds 15000.
     */
    private var playStartMs: Long? = null
    private var totalPlayMs = 0L
    /**
     * Makes sendAnalytics run its body at most once per activity instance.
     */
    private var analyticsSent = false
    /**
     * Set on ENDED and cleared when playback starts again, so the next PLAYING state is treated as
     * a replay.
     */
    private var ended = false
    /**
     * Starts as "list_click" and switches to "replay_click" after the first replay, so later
     * events report the replay origin.
     */
    private var playOrigin = "list_click"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- Fullscreen z przezroczystymi paskami systemowymi ---
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // With setDecorFitsSystemWindows(false), the transparent bars let the content draw edge to
        // edge behind them.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Ukryj paski systemowe (nawet jeśli nie będą donotchowe/cutout)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // API 30 and above hide the bars through the insets controller, and a swipe shows them
        // only temporarily. Older versions use the deprecated immersive-sticky flags for the same
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
        // Blokuj obrót ekranu na czas oglądania video
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Dane i analityka open
        ritual = intent.getParcelableExtra(KEY_RITUAL) ?: error("No ritual passed to AmoyaRitualYouTubeActivity")
        // A missing list name becomes an empty string; sendAnalytics and the replay path read the
        // extra again the same way.
        val listName = intent.getStringExtra(KEY_LIST) ?: ""

        // analyticsHelper is nullable, and logging is skipped when it is null. The event's
        // duration comes from the ritual's duration text through toSeconds, not from the player.
        analyticsHelper?.logEvent(
            AmoyaRitualOpen(
                screenName = "Amoya odtwarzacz",
                contentType = ritual.additional.type,
                contentTitle = ritual.details.title,
                contentAuthor = ritual.author.name,
                durationSec = ritual.details.duration.toSeconds(),
                ritualCategory = ritual.categories.map { it.name }.joinToString(","),
                contentListName = listName,
                playOrigin = playOrigin
            )
        )
        analyticsHelper?.logFacebookEvent(
            AmoyaRitualOpenMeta()
        )

        // setupUI must run after ritual is assigned, because it reads ritual and starts the player
        // setup.
        setupUI()
        setupListeners()
        // Registering the player view as a lifecycle observer lets it follow the activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. The analyticsSent guard keeps the close event to one per
        // instance.
        sendAnalytics()
    }

    private fun sendAnalytics() {
        if (analyticsSent) return
        analyticsSent = true
        // Closes a stretch that is still playing when the screen goes away, so that time is
        // counted too.
        playStartMs?.let { start ->
            totalPlayMs += (SystemClock.elapsedRealtime() - start)
            playStartMs = null
        }
        // Integer division truncates, so 1999 ms counts as 1 second.
        val secPlayed = (totalPlayMs / 1000).toInt()
        val listName = intent.getStringExtra(KEY_LIST) ?: ""
        // finished compares whole seconds played, not the playback position, with 90% of the
        // reported duration. A 120 s video needs 108 s. While durationSec is still 0, no
        // secPlayed counts as finished.
        analyticsHelper?.logEvent(
            AmoyaRitualClose(
                screenName = "Amoya odtwarzacz", contentType = ritual.additional.type,
                contentTitle = ritual.details.title, contentAuthor = ritual.author.name,
                durationSec = ritual.details.duration.toSeconds(),
                ritualCategory = ritual.categories.map { it.name }.joinToString(","),
                contentListName = listName, playOrigin = playOrigin,
                timeSpentSec = secPlayed,
                isCompleted = durationSec > 0f && secPlayed >= durationSec * 0.9f,
            )
        )
        // The category ids are passed as the list's toString form, for example "[3, 7]", together
        // with the three progress flags.
        IxleraHelper.amoyaRitualShow(
            ritual.id,
            ritual.categories.map { it.id }.toString(),
            reached20,
            reached50,
            reached90
        )
    }

    private fun setupUI() = with(binding) {
        titleText.text = ritual.details.title
        subtitleText.text = ritual.details.subtitle
        // The subtitle starts collapsed to two lines. The more/less toggle and
        // decideIfMoreLessNeeded both assume this same limit.
        subtitleText.maxLines = 2

        closeButton.setOnClickListener { finish() }

        // Pokazuj tylko target (YouTube)
        youtubePlayerView.isVisible = true
        youtubePlayerView.alpha = 1f
        podcastAuthorImage.isVisible = false

        authorName.text = ritual.author.name

        // Clearing first keeps the duration chip as the first tag.
        tagsContainer.removeAllViews()
        tagsContainer.addView(createTagTextView(ritual.details.durationFormatted))

        // A null tag list adds nothing, and null or blank entries are skipped.
        ritual.additional.tags?.filterNotNull()?.filter { it.isNotBlank() }?.forEach { tag ->
            tagsContainer.addView(createTagTextView(tag))
        }

        Glide.with(this@AmoyaRitualActivity)
            .load(ritual.author.avatar)
            .transform(CircleCrop())
            .into(authorImage)

        initYouTubePlayer(ritual.details.media)
        decideIfMoreLessNeeded()
    }

    private fun createTagTextView(text: String) = TextView(binding.root.context).apply {
        this.text = text
        // The padding values are raw pixels, not dp.
        setPadding(8, 4, 8, 4)
        setTextColor(resources.getColor(R.color.base_700))
        background = ContextCompat.getDrawable(context, R.drawable.tag_background)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.tag_margin_end)
        }
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        // Applied last, so a text color defined in this style replaces the one set above.
        setTextAppearance(R.style.Labels_Medium)
    }

    private fun initYouTubePlayer(url: String) {
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // cueVideo shows the video ready at 0 s without autoplay. A URL with no v=
                // parameter leaves the player empty.
                val videoId = extractYouTubeVideoId(url) ?: return
                youTubePlayer.cueVideo(videoId, 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                val now = SystemClock.elapsedRealtime()
                when (state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        // zaczął grać
                        if (playStartMs == null) {
                            playStartMs = now
                        }

                        // jeśli poprzednio odtworzony do końca → wysyłamy analitykę
                        if (ended) {
                            val secPlayed = (totalPlayMs / 1000).toInt()
                            val listName = intent.getStringExtra(KEY_LIST) ?: ""
                            analyticsHelper?.logEvent(
                                AmoyaRitualClose(
                                    screenName = "Amoya odtwarzacz",
                                    contentType = ritual.additional.type,
                                    contentTitle = ritual.details.title,
                                    contentAuthor = ritual.author.name,
                                    durationSec = ritual.details.duration.toSeconds(),
                                    ritualCategory = ritual.categories.joinToString(",") { it.name },
                                    contentListName = listName,
                                    playOrigin = playOrigin,
                                    timeSpentSec = secPlayed,
                                    isCompleted = secPlayed >= durationSec * 0.9f,
                                )
                            )
                            analyticsHelper?.logEvent(
                                AmoyaRitualOpen(
                                    screenName = "Amoya odtwarzacz",
                                    contentType = ritual.additional.type,
                                    contentTitle = ritual.details.title,
                                    contentAuthor = ritual.author.name,
                                    durationSec = ritual.details.duration.toSeconds(),
                                    ritualCategory = ritual.categories.joinToString(",") { it.name },
                                    contentListName = listName,
                                    playOrigin = "replay_click"
                                )
                            )
                            analyticsHelper?.logFacebookEvent(
                                AmoyaRitualOpenMeta()
                            )

                            // reset od nowa
                            playOrigin = "replay_click"
                            totalPlayMs = 0L
                            // Restarts timing from this PLAYING state, which replaces the start
                            // set a few lines above.
                            playStartMs = now
                            ended = false
                        }

                        // powrót do stanu grania → góra wraca na miejsce
                        resetBottomViews()
                    }

                    // Adds the finished stretch to the total and lifts the overlay so the player
                    // controls stay visible.
                    PlayerConstants.PlayerState.PAUSED -> {
                        playStartMs?.let { totalPlayMs += (now - it) }
                        playStartMs = null
                        animateBottomViewsForControls() // ↑ góra
                    }

                    PlayerConstants.PlayerState.BUFFERING -> {
                        // dopóki buforuje, traktuj jak pauzę
                        playStartMs?.let { totalPlayMs += (now - it) }
                        playStartMs = null
                        animateBottomViewsForControls() // ↑ góra
                    }

                    // A cued video with no playback yet keeps the overlay in its resting place.
                    PlayerConstants.PlayerState.VIDEO_CUED -> {
                        // sama miniaturka
                        resetBottomViews() // góra domyślnie na dole
                    }

                    // Adds the last stretch to the total and marks the video as ended, so the next
                    // PLAYING counts as a replay.
                    PlayerConstants.PlayerState.ENDED -> {
                        playStartMs?.let { totalPlayMs += (now - it) }
                        playStartMs = null
                        ended = true // oznaczenie zakończenia
                        animateBottomViewsForControls() // góra w górę po zakończeniu
                    }

                    else -> {
                        // Any other state, such as unstarted, puts the overlay back down.
                        resetBottomViews()
                    }
                }
            }


            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Skipped until the duration is known, which also avoids dividing by zero.
                if (durationSec == 0f) return
                // Example: with a duration of 300 s and a position of 150 s, percent is 50, which
                // sets reached20 and reached50.
                val percent = (second / durationSec) * 100
                if (!reached20 && percent >= 20f) reached20 = true
                if (!reached50 && percent >= 50f) reached50 = true
                if (!reached90 && percent >= 90f) reached90 = true
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                // Also feeds the completion check, which compares whole seconds played against 90
                // percent of this value.
                durationSec = duration
            }
        })
    }

    // === Animacje warstwy YouTube ===
    private fun animateBottomViewsForControls() {
        // Raises the overlay by 290 raw pixels over 250 ms. A new animate() call on the same
        // property retargets it, so rapid state changes do not stack.
        binding.bottomOverlay.animate()
            .translationY(-290f)
            .setDuration(250L)
            .start()
    }

    private fun resetBottomViews() {
        binding.bottomOverlay.animate()
            .translationY(0f)
            .setDuration(300L)
            .start()
    }

    private fun setupListeners() = with(binding) {
        moreLessButton.setOnClickListener {
            // Starting the transition before maxLines changes makes the expand or collapse animate
            // over 200 ms.
            TransitionManager.beginDelayedTransition(
                youtubeRoot as ViewGroup,
                AutoTransition().setDuration(200L)
            )
            if (isDescriptionExpanded) {
                subtitleText.maxLines = 2
                moreLessButton.text = getString(R.string.amoya_more)
            } else {
                subtitleText.maxLines = Int.MAX_VALUE
                moreLessButton.text = getString(R.string.amoya_less)
            }
            // The flag is flipped only after the new state is applied, so it describes what is now
            // shown.
            isDescriptionExpanded = !isDescriptionExpanded
        }
    }

    private fun decideIfMoreLessNeeded() {
        // Posting defers the check until the subtitle has been laid out, so the line count
        // reflects the measured text.
        binding.subtitleText.post {
            val layout = binding.subtitleText.layout
            // Either more than two lines or an ellipsized last line means the text is cut, so the
            // button is shown.
            val needsMore = layout.lineCount > 2 || layout.getEllipsisCount(layout.lineCount - 1) > 0
            binding.moreLessButton.isVisible = needsMore
        }
    }

    private fun extractYouTubeVideoId(url: String): String? {
        return Regex("[?&]v=([^#&]+)").find(url)?.groupValues?.getOrNull(1)
    }

    companion object {
        private const val KEY_RITUAL = "ritual"
        private const val KEY_LIST = "content_list_name"

        /**
         * Callers use this to start the screen. The ritual is stored as a Parcelable extra, and
         * onCreate fails if it is missing.
         */
        fun newIntent(context: Context, ritual: AmoyaRitual, contentListName: String): Intent {
            return Intent(context, AmoyaRitualActivity::class.java).apply {
                putExtra(KEY_RITUAL, ritual)
                putExtra(KEY_LIST, contentListName)
            }
        }
    }
}

// Parses "HH:MM:SS" into seconds; blank, malformed or non-numeric input gives 0.
fun String?.toSeconds(): Int {
    if (this.isNullOrBlank()) return 0
    val parts = this.split(':')
    // Only the three-part form counts, so "05:30" gives 0. Example: "01:02:03" gives 3600 + 120 +
    // 3 = 3723.
    if (parts.size != 3) return 0
    return try {
        parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toInt()
    } catch (e: NumberFormatException) {
        0
    }
}
