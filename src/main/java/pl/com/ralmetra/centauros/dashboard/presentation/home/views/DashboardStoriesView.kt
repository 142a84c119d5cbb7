/*
 * Hosts a stories widget on the dashboard and wires it to analytics and deep linking. Each
 * constructor inflates the binding, builds a StorylyInit whose config carries the logged-in
 * customer id and fonts, then hides the widget. bind() must come next: it shows the widget, puts
 * segments and parameters on that same config, and installs a listener. The listener opens story
 * action URLs, maps interactive components to analytics and Ixlera events, and opens storyToOpen
 * once loading ends. loginHelper is read in the constructors, so injection must be done before
 * they run, or the lateinit access throws.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import analytics.StoryEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryCommentComponent
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryEmojiComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.StoryImageQuizComponent
import com.fentavio.storyly.StoryPollComponent
import com.fentavio.storyly.StoryQuizComponent
import com.fentavio.storyly.StoryRatingComponent
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling
import com.fentavio.storyly.config.styling.story.StorylyStoryStyling
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.databinding.DashboardStoriesBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ralmetraGo.helper.RalmetraGoHelper
import stories.StorySyneriseParametersUseCase

class DashboardStoriesView : BaseDashboardStoriesView {

    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelper

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var storyIxleraParametersUseCase: StorySyneriseParametersUseCase

    @Inject
    lateinit var remoteConfigParametersUseCase: RemoteConfigParametersUseCase

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase

    /**
     * Story id to open after the next storylyLoaded callback; nothing else here reads it.
     */
    var storyToOpen: String? = null

    constructor(context: Context) : super(context) {
        measure(0, 0)
        // The binding is inflated with attachToParent false, so its root must be added by hand;
        // touching binding here is also what inflates it.
        addView(binding.root)

        // Guests get a null custom parameter; a logged-in user gets the customer id as text.
        val userId = if (loginHelper.isLoged) {
            loginHelper.getCustomerId().toString()
        } else {
            null
        }
        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        // ResourcesCompat.getFont can return null, and each !! here then throws, which fails the
        // whole view construction.
        val storyGroupStyling = StorylyStoryGroupStyling.Builder()
            .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular)!!)
            .setSize(StoryGroupSize.Large)
            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular_7_percent)!!)
            .build()
        with(binding) {
            // Test mode follows the build's ChangeApi flag, so each build variant picks its own
            // mode.
            storylyView.storylyInit = StorylyInit(
                "YOUR_STORYLY_INSTANCE_TOKEN",
                StorylyConfig.Builder()
                    .setTestMode(TestModeConfig.ChangeApi)
                    .setCustomParameter(userId)
                    .setStoryGroupStyling(storyGroupStyling)
                    .setStoryStyling(
                        StorylyStoryStyling.Builder()
                            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular_7_percent)!!)
                            .setInteractiveTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular_7_percent)!!)

                            .build()
                    )
                    .build()
            )
        }
        // Stays hidden until bind() calls show().
        binding.storylyView.hide()
    }

    /**
     * Constructor used for layout inflation; its body repeats the first constructor line for line,
     * so a change to one must be copied to the other.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        measure(0, 0)
        addView(binding.root)

        val userId = if (loginHelper.isLoged) {
            loginHelper.getCustomerId().toString()
        } else {
            null
        }

        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        val storyGroupStyling = StorylyStoryGroupStyling.Builder()
            .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular)!!)
            .setSize(StoryGroupSize.Large)
            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular_7_percent)!!)
            .build()
        with(binding) {
            storylyView.storylyInit = StorylyInit(
                "YOUR_STORYLY_INSTANCE_TOKEN",
                StorylyConfig.Builder()
                    .setTestMode(TestModeConfig.ChangeApi)
                    .setCustomParameter(userId)
                    .setStoryGroupStyling(storyGroupStyling)
                    .setStoryStyling(
                        StorylyStoryStyling.Builder()
                            .setTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular_7_percent)!!)
                            .setInteractiveTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular_7_percent)!!)

                            .build()
                    )
                    .build()
            )
        }
        binding.storylyView.hide()
    }

    /**
     * Created on first use inside a constructor, with this view as parent only for layout params.
     */
    val binding by lazy {
        DashboardStoriesBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Sets labels and user data on the config that the constructor created, not on a new one. Each
     * call also replaces the previous listener.
     */
    fun bind(segments: Set<String>, storyParameters: Map<String, String>) {
        binding.storylyView.show()

        AppLogger.info("bind StoriesDashboardElement $segments $storyParameters")

        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling $segments")
        binding.storylyView.storylyInit.config.userData = storyParameters
        binding.storylyView.storylyInit.config.labels = segments


        binding.storylyView.storylyListener = object : StorylyListener {
            override fun storylyActionClicked(storylyView: StorylyView, story: Story) {
                super.storylyActionClicked(storylyView, story)

                try {
                    // Any exception from deep linking is recorded in Crashlytics and logged, so a
                    // bad URL does not crash the click; the log line below runs in both cases.
                    DeepLinkingActivity.start(context, story.actionUrl)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    AppLogger.info("storylyActionClicked failed ${story.actionUrl} $e")
                }

                AppLogger.info("storylyActionClicked ${story.actionUrl}")
            }

            override fun storylyEvent(
                storylyView: StorylyView,
                event: StorylyEvent,
                storyGroup: StoryGroup?,
                story: Story?,
                storyComponent: StoryComponent?,
            ) {
                super.storylyEvent(storylyView, event, storyGroup, story, storyComponent)

                AppLogger.debug("storylyEvent $event")

                // All three stay null when the component is null or of an unlisted type, and are
                // sent that way.
                var itemIndex: Int? = null
                var action: String? = null
                var question: String? = null

                when (storyComponent) {
                    is StoryQuizComponent -> {
                        // With options A, B and C and selectedOptionIndex 1, itemIndex is 1 and
                        // action is B; an index outside the list gives a null action through
                        // getOrNull.
                        itemIndex = storyComponent.selectedOptionIndex
                        question = storyComponent.title
                        action = storyComponent.options.getOrNull(storyComponent.selectedOptionIndex)
                    }
                    is StoryPollComponent -> {
                        itemIndex = storyComponent.selectedOptionIndex
                        question = storyComponent.title
                        action = storyComponent.options.getOrNull(storyComponent.selectedOptionIndex)
                    }
                    is StoryImageQuizComponent -> {
                        itemIndex = storyComponent.selectedOptionIndex
                        question = storyComponent.title
                        // Unlike the quiz and poll cases, options may be null here, and then
                        // action is null.
                        action = storyComponent.options?.getOrNull(storyComponent.selectedOptionIndex)
                    }
                    is StoryRatingComponent -> {
                        // The rating serves as both index and text: a rating of 4 gives itemIndex
                        // 4 and action "4".
                        itemIndex = storyComponent.rating
                        action = storyComponent.rating.toString()
                    }
                    is StoryEmojiComponent -> {
                        // The emoji code at the chosen index becomes the action; an index outside
                        // the list gives null.
                        itemIndex = storyComponent.selectedEmojiIndex
                        action = storyComponent.emojiCodes.getOrNull(storyComponent.selectedEmojiIndex)
                    }
                    is StoryCommentComponent -> {
                        // Only the typed text is kept; itemIndex and question stay null.
                        action = storyComponent.text
                    }
                }

                // StoryInteractiveImpression events are never tracked. Every other event goes to
                // both analytics and Ixlera with the same fields.
                if (event != StorylyEvent.StoryInteractiveImpression) {
                    // Analytics receives the raw event together with the derived action, index and
                    // question.
                    analyticsHelper.track(
                        StoryEvent(
                            storyEvent = event,
                            storyGroup = storyGroup,
                            story = story,
                            action = action,
                            itemIndex = itemIndex,
                            question = question,
                        )
                    )
                    // Ixlera gets the same six values as the analytics event, in positional order.
                    IxleraHelper.sendStoryEvent(
                        event,
                        storyGroup,
                        story,
                        action,
                        itemIndex,
                        question
                    )
                }
            }

            override fun storylyLoaded(
                storylyView: StorylyView,
                storyGroupList: List<StoryGroup>,
                dataSource: StorylyDataSource,
            ) {
                super.storylyLoaded(storylyView, storyGroupList, dataSource)
                // Opens a story requested before the stories finished loading
                storyToOpen?.let {
                    try {
                        storylyView.openStory(it, null, PlayMode.Default)
                        // Cleared only after openStory returns; if it throws, the exception is
                        // dropped and the id stays for a later load.
                        storyToOpen = null
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
