/*
 * Hosts a vertical video story feed inside a FrameLayout and forwards the feed's clicks and
 * analytics events to the rest of the app. Construction inflates the layout, reads the login state
 * and prepares story styling, then keeps the feed view hidden. A later call to bind shows the
 * feed, waits on the main thread for it to get a height, and configures it with segment labels,
 * user data and an icon height derived from that height. The listener set in bind opens clicked
 * action URLs as in-app deep links and sends viewed, completed and liked events to Firebase and
 * Ixlera analytics.
 */
package pl.com.ralmetra.centauros.storyly.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.analytics.VerticalFeedEvent
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling
import com.fentavio.storyly.config.styling.story.StorylyStoryStyling
import com.fentavio.storyly.verticalfeed.StorylyVerticalFeedInit
import com.fentavio.storyly.verticalfeed.VerticalFeedGroup
import com.fentavio.storyly.verticalfeed.VerticalFeedItem
import com.fentavio.storyly.verticalfeed.VerticalFeedItemComponent
import com.fentavio.storyly.verticalfeed.config.StorylyVerticalFeedConfig
import com.fentavio.storyly.verticalfeed.config.bar.StorylyVerticalFeedBarStyling
import com.fentavio.storyly.verticalfeed.config.group.StorylyVerticalFeedGroupStyling
import com.fentavio.storyly.verticalfeed.core.STRVerticalFeedView
import com.fentavio.storyly.verticalfeed.listener.StorylyVerticalFeedListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.databinding.DashboardStoriesVideoBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.storyly.StorylyFirebaseEvents
import pl.com.ralmetra.centauros.storyly.StorylyIxleraEvents
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics
import timber.log.Timber

@AndroidEntryPoint
class DashboardStoriesVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_DashboardStoriesVideoView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Injected by the Hilt-generated superclass in its constructor, which runs before this class's
     * init block, so loginHelper can already be read there.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var remoteConfigParametersUseCase: RemoteConfigParametersUseCase

    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    @Inject
    lateinit var storyIxleraParametersUseCase: StoryIxleraParametersUseCase

    @Inject
    lateinit var ixleraAnalytics: IxleraAnalytics

    /**
     * Lazy, but first touched in init, so inflation happens during construction; attachToRoot is
     * false because addView attaches the root explicitly.
     */
    val binding by lazy { DashboardStoriesVideoBinding.inflate(LayoutInflater.from(context), this, false) }

    var storyGroupIDToOpen: String? = null
    var storyPageIDToOpen: String? = null

    init {
        // Passing 0 for both specs measures with UNSPECIFIED mode and no size limit.
        measure(0, 0)
        addView(binding.root)
        // Null when no user is logged in, so the custom parameter is then null.
        val loggedId = if (loginHelper.isLoged) loginHelper.userId.toString() else null
        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        // The non-null assertions throw if the font resource cannot be loaded, failing
        // construction of the view.
        val builder = StorylyStoryGroupStyling.Builder()
            .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
            .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
            .setSize(StoryGroupSize.Large)
        val font = ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!

        val configBuilder = StorylyConfig.Builder()
            .setCustomParameter(loggedId)
            .setStoryGroupStyling(
                builder
                    .setTitleTypeface(font)
                    .build()
            )
            .setStoryStyling(
                StorylyStoryStyling.Builder()
                    .setTitleTypeface(font)
                    .setInteractiveTypeface(font)
                    .build()
            )
        // Test mode is only set when the build flag is true; otherwise the builder's default is
        // kept.
        if (BuildConfig.ChangeApi) {
            configBuilder.setTestMode(BuildConfig.ChangeApi)
        }
        // Hidden until bind shows it.
        binding.storylyView.invisible()
    }

    /**
     * Each call starts a new coroutine on the main thread, so calling bind again repeats the
     * height wait and sets the feed init and listener again.
     */
    fun bind(
        segments: Set<String>,
        storyParameters: Map<String, String>
    ) {
        // show and measure run before polling so the feed can be laid out and report a non-zero
        // height.
        CoroutineScope(Dispatchers.Main).launch {
            binding.storylyView.show()
            binding.storylyView.measure(0, 0)
            // Wait until the feed view has a height, used to size the group icons
            var height = 0
            var i = 0
            // Polls every 5 ms for at most 300 tries, roughly 1.5 seconds plus scheduling time; if
            // no height appears, height stays 0 when the feed is configured.
            while (height == 0 && i < 300) {
                height = binding.storylyView.height
                i++
                delay(5)
            }

            // Icon height is the feed height minus 16 dp; for example, a height of 400 px with
            // 16.dpToPx yielding 32 gives icons 368 px tall.
            binding.storylyView.setStorylyVerticalFeedInit(
                StorylyVerticalFeedInit(
                    "YOUR_STORYLY_TOKEN",
                    StorylyVerticalFeedConfig.Builder()
                        .setTestMode(BuildConfig.ChangeApi)
                        .setLabels(segments)
                        .setUserData(storyParameters)
                        .setVerticalFeedGroupStyling(
                            StorylyVerticalFeedGroupStyling.Builder()
                                .setIconHeight(height - 16.dpToPx)
                                .build()
                        )
                        .setVerticalFeedBarStyling(StorylyVerticalFeedBarStyling.Builder().build())
                        .build()
                )
            )
            binding.storylyView.setStorylyVerticalFeedListener(object : StorylyVerticalFeedListener{
                // Runs when the user taps an item's action; the item's action URL is handed to the
                // app's deep-link handling.
                override fun verticalFeedActionClicked(
                    view: STRVerticalFeedView,
                    feedItem: VerticalFeedItem
                ) {
                    super.verticalFeedActionClicked(view, feedItem)
                    try {
                        DeepLinkingActivity.openDeepLinkInApp(context, feedItem.actionUrl)
                    } catch (ex: Exception){
                        Timber.w(ex)
                    }
                }

                // Receives every feed event; feedGroup, feedItem and feedItemComponent may each be
                // null and are passed on to the event builders unchanged.
                override fun verticalFeedEvent(
                    view: STRVerticalFeedView,
                    event: VerticalFeedEvent,
                    feedGroup: VerticalFeedGroup?,
                    feedItem: VerticalFeedItem?,
                    feedItemComponent: VerticalFeedItemComponent?
                ) {
                    super.verticalFeedEvent(view, event, feedGroup, feedItem, feedItemComponent)
                    // Only viewed, completed and liked events are sent to Firebase and Ixlera.
                    // Every event is still logged below.
                    if (event == VerticalFeedEvent.VerticalFeedItemViewed
                        || event == VerticalFeedEvent.VerticalFeedItemCompleted
                        || event == VerticalFeedEvent.VerticalFeedItemLiked
                    ) {
                        // The same event and arguments go to both Firebase (through
                        // analyticsHelper) and Ixlera, so the two analytics streams receive
                        // identical filtered events.
                        analyticsHelper.logEvent(
                            StorylyFirebaseEvents.StoriesVideoEvent(
                                event,
                                feedGroup,
                                feedItem,
                                feedItemComponent
                            )
                        )
                        ixleraAnalytics.sendEvent(StorylyIxleraEvents.sendStoryVideoEvent(event, feedGroup, feedItem, feedItemComponent))
                    }


                    // Logged for every event, including those filtered out above.
                    Timber.i("verticalFeedEvent event=$event feedGroup=$feedGroup feedItem=$feedItem feedItemComponent=$feedItemComponent")
                }

            })

        }


    }

}
