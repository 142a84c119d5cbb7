/*
 * Hosts a story carousel widget inside a custom view and reports what users do with it. Every
 * constructor inflates the layout, builds the styling and configuration, installs them on the
 * widget and keeps the widget invisible. A later call to bind shows the widget, adds user data and
 * label segments to the installed configuration, and registers one listener. That listener sends
 * action clicks to in-app deep links and opens a pending story group once content loads. It also
 * turns each widget event and any interactive answer into matching Firebase and Ixlera analytics
 * events. The pending group and story IDs are shared state: callers set them, and the load
 * callback clears the group ID after a successful open.
 */
package pl.com.ralmetra.centauros.storyly.views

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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.databinding.DashboardStoriesBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.storyly.StorylyFirebaseEvents
import pl.com.ralmetra.centauros.storyly.StorylyIxleraEvents
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics
import timber.log.Timber

/**
 * The lateinit properties below are filled by this annotation's field injection. The constructor
 * bodies read loginHelper, so injection must be finished once the super constructor returns, or
 * that access throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class DashboardStoriesView : Hilt_DashboardStoriesView {

    @Inject
    lateinit var remoteConfigParametersUseCase: RemoteConfigParametersUseCase

    /**
     * Receives the Firebase copy of every widget event passed to the listener that bind installs.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Receives the Ixlera copy of the same events, with the same values as the Firebase copy.
     */
    @Inject
    lateinit var ixleraAnalytics: IxleraAnalytics

    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    @Inject
    lateinit var crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase

    @Inject
    lateinit var storyIxleraParametersUseCase: StoryIxleraParametersUseCase

    /**
     * Read only during construction to pick the custom parameter, so a later login or logout does
     * not change the configuration already built.
     */
    @Inject
    lateinit var loginHelper: LoginHelper

    /**
     * Inflated with attachToRoot set to false, so each constructor must add binding.root itself.
     * The first access, inside the constructor, is what triggers inflation.
     */
    val binding: DashboardStoriesBinding by lazy {
        DashboardStoriesBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Group to open automatically the next time content finishes loading. It is read only in
     * storylyLoaded, so it must be set before that load, and it is cleared there after a
     * successful open.
     */
    var storyGroupIDToOpen: String? = null
    /**
     * Story inside the pending group to start at, passed as is even when null. Nothing here clears
     * it, so it remains for any later pending group unless the caller resets it.
     */
    var storyPageIDToOpen: String? = null

    constructor(context: Context): super(context) {
        // Both measure specs are 0, which means UNSPECIFIED with size 0. This runs before any
        // child view has been added.
        measure(0, 0)
        addView(binding.root)

        // The custom parameter is the user ID as text when logged in, so ID 42 becomes "42".
        // Logged-out users get null.
        val userId = if (loginHelper.isLoged) loginHelper.userId.toString() else null


        // A Crashlytics breadcrumb, so a NullPointerException from the !! font lookups below shows
        // up after this marker in the crash log.
        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        // Seen and not-seen titles use the same color resource, so a title looks the same before
        // and after it has been viewed.
        val storylyStoryGroupStyling =
            StorylyStoryGroupStyling.Builder()
                .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .setSize(StoryGroupSize.Large)
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .build()


        // The builder stays unbuilt here so that test mode can still be switched on before build()
        // is called.
        val storylyConfig = StorylyConfig.Builder()
            .setCustomParameter(userId)
            .setStoryGroupStyling(storylyStoryGroupStyling)
            .setStoryStyling(
                StorylyStoryStyling.Builder()
                    .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                    .setInteractiveTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                    .build()
            )


        // Runs only when the build flag is true, and then sets test mode to that same true value.
        // Otherwise the builder's default is kept.
        if(BuildConfig.ChangeApi)
            storylyConfig.setTestMode(BuildConfig.ChangeApi)

        // Hands the finished configuration to the widget. bind later edits the config reached
        // through this same storylyInit instead of building a new one.
        binding.storylyView.storylyInit = StorylyInit("YOUR_STORYLY_TOKEN", storylyConfig.build())
        // Stays hidden until bind calls show(), so a view that is never bound shows no stories.
        binding.storylyView.invisible()

    }
    /**
     * Same setup as the single-argument constructor. Each of the four constructors builds its own
     * styling and config, so any change must be made in all four.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        measure(0, 0)
        addView(binding.root)

        val userId = if (loginHelper.isLoged) loginHelper.userId.toString() else null

        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        val storylyStoryGroupStyling =
            StorylyStoryGroupStyling.Builder()
                .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .setSize(StoryGroupSize.Large)
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .build()

        val storylyConfig = StorylyConfig.Builder()
            .setCustomParameter(userId)
            .setStoryGroupStyling(storylyStoryGroupStyling)
                .setStoryStyling(
                    StorylyStoryStyling.Builder()
                        .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                        .setInteractiveTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                        .build()
                )

        if(BuildConfig.ChangeApi)
            storylyConfig.setTestMode(BuildConfig.ChangeApi)

        binding.storylyView.storylyInit = StorylyInit("YOUR_STORYLY_TOKEN", storylyConfig.build())
        binding.storylyView.invisible()

    }
    /**
     * Same setup as the other constructors, with the style attribute passed on to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        measure(0, 0)
        addView(binding.root)

        val userId = if (loginHelper.isLoged) loginHelper.userId.toString() else null

        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        val storylyStoryGroupStyling =
            StorylyStoryGroupStyling.Builder()
                .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .setSize(StoryGroupSize.Large)
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .build()

        val storylyConfig = StorylyConfig.Builder()
            .setCustomParameter(userId)
            .setStoryGroupStyling(storylyStoryGroupStyling)
            .setStoryStyling(
                StorylyStoryStyling.Builder()
                    .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                    .setInteractiveTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                    .build()
            )

        if(BuildConfig.ChangeApi)
            storylyConfig.setTestMode(BuildConfig.ChangeApi)

        binding.storylyView.storylyInit = StorylyInit("YOUR_STORYLY_TOKEN", storylyConfig.build())
        binding.storylyView.invisible()

    }
    /**
     * Same setup again, with the style attribute and style resource passed on to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        measure(0, 0)
        addView(binding.root)

        val userId = if (loginHelper.isLoged) loginHelper.userId.toString() else null

        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling start")
        val storylyStoryGroupStyling =
            StorylyStoryGroupStyling.Builder()
                .setTitleNotSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleSeenColor(ResourcesCompat.getColor(context.resources, R.color.base_700, null))
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .setSize(StoryGroupSize.Large)
                .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                .build()

        val storylyConfig = StorylyConfig.Builder()
            .setCustomParameter(userId)
            .setStoryGroupStyling(storylyStoryGroupStyling)
            .setStoryStyling(
                StorylyStoryStyling.Builder()
                    .setTitleTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                    .setInteractiveTypeface(ResourcesCompat.getFont(context, R.font.ralmetra_sans_regular)!!)
                    .build()
            )

        if(BuildConfig.ChangeApi)
            storylyConfig.setTestMode(BuildConfig.ChangeApi)

        binding.storylyView.storylyInit = StorylyInit("YOUR_STORYLY_TOKEN", storylyConfig.build())
        binding.storylyView.invisible()

    }

    /**
     * Each call shows the widget, overwrites the userData and labels on the installed config, and
     * replaces any earlier listener with a new one.
     */
    fun bind(
        segments: Set<String>,
        storyParameters: Map<String,String>
    ) {
        binding.storylyView.show()
        Timber.i("bind StoriesDashboardElement $segments $storyParameters")
        FirebaseCrashlytics.getInstance().log("storylyStoryGroupStyling $segments")

        // Editing the existing config keeps the styling, custom parameter and test mode set in the
        // constructor. storyParameters replaces any user data from an earlier bind.
        binding.storylyView.storylyInit.config.userData = storyParameters
        // segments replaces whatever label set the config held before.
        binding.storylyView.storylyInit.config.labels = segments

        binding.storylyView.storylyListener = object : StorylyListener {
            override fun storylyActionClicked(storylyView: StorylyView, story: Story) {
                super.storylyActionClicked(storylyView, story)
                // Any Exception thrown while opening the action URL is logged as a warning and
                // does not leave the callback.
                try {
                    DeepLinkingActivity.openDeepLinkInApp(context,story.actionUrl)
                } catch (e: Exception) { Timber.w(e) }

                Timber.i("storylyActionClicked ${story.actionUrl}")
            }

            override fun storylyLoaded(
                storylyView: StorylyView,
                storyGroupList: List<StoryGroup>,
                dataSource: StorylyDataSource
            ) {

                super.storylyLoaded(storylyView, storyGroupList, dataSource)

                // This local copy lets the nullable var property be smart-cast to String for
                // openStory.
                val storyGroupIDToOpen = storyGroupIDToOpen

                // Logs both pending IDs, read from the view's properties, at each load.
                Timber.i("ABCDEF ${this@DashboardStoriesView.storyGroupIDToOpen} ${this@DashboardStoriesView.storyPageIDToOpen}")

                if( storyGroupIDToOpen != null) {
                    try {
                        // Opens the pending group and starts at storyPageIDToOpen when it is set.
                        storylyView.openStory(
                            storyGroupId = storyGroupIDToOpen,
                            storyId = this@DashboardStoriesView.storyPageIDToOpen,
                            playMode = PlayMode.Default
                        )
                        // Cleared only after openStory returns, so any later call of this callback
                        // does not reopen the same group. If openStory throws, this line is
                        // skipped, the ID stays set and the next load tries again.
                        this@DashboardStoriesView.storyGroupIDToOpen = null
                    } catch(e: Exception){
                        // The failure is only logged and printed, and the pending ID is kept.
                        Timber.e("ABCDEF $e")
                        e.printStackTrace()
                    }
                }

            }

            override fun storylyEvent(
                storylyView: StorylyView,
                event: StorylyEvent,
                storyGroup: StoryGroup?,
                story: Story?,
                storyComponent: StoryComponent?
            ) {
                super.storylyEvent(storylyView, event, storyGroup, story, storyComponent)
                Timber.d("storylyEvent $event")
                // All three stay null for a null component or any type not matched below, so both
                // analytics events then carry no answer.
                var optionIndex: Int? = null
                var optionLabel: String? = null
                var titleLabel: String? = null

                // Example: a quiz with options A, B and C and selectedOptionIndex 1 gives
                // optionIndex 1 and optionLabel B. An index past the end, such as 5, leaves
                // optionLabel null through getOrNull.
                when (storyComponent) {
                    is StoryQuizComponent -> {
                        optionIndex = storyComponent.selectedOptionIndex
                        optionLabel = storyComponent.options.getOrNull(optionIndex)
                        titleLabel = storyComponent.title
                    }
                    is StoryPollComponent -> {
                        optionIndex = storyComponent.selectedOptionIndex
                        optionLabel = storyComponent.options.getOrNull(optionIndex)
                        titleLabel = storyComponent.title
                    }
                    is StoryImageQuizComponent -> {
                        optionIndex = storyComponent.selectedOptionIndex
                        // The image quiz option list may itself be null, and then the safe call
                        // leaves optionLabel null.
                        optionLabel = storyComponent.options?.getOrNull(optionIndex)
                        titleLabel = storyComponent.title
                    }
                    is StoryRatingComponent -> {
                        // A rating has no option list, so the rating is both index and label: 4
                        // gives optionIndex 4 and optionLabel "4". titleLabel stays null.
                        optionIndex = storyComponent.rating
                        optionLabel = storyComponent.rating.toString()
                    }
                    is StoryEmojiComponent -> {
                        // The selected index picks the emoji code used as the label, and no title
                        // is sent.
                        optionIndex = storyComponent.selectedEmojiIndex
                        optionLabel = storyComponent.emojiCodes.getOrNull(optionIndex)
                    }
                    is StoryCommentComponent -> {
                        // A comment sends only its text. Index and title stay null.
                        optionLabel = storyComponent.text
                    }
                }


                // Firebase and Ixlera receive the same event, group, story, index and label, so
                // their reports stay comparable.
                analyticsHelper.logEvent(
                    StorylyFirebaseEvents.StoriesEvent(
                        event = event,
                        storyGroup = storyGroup,
                        story = story,
                        quizResponse = optionLabel,
                        quizResponseId = optionIndex,
                        question = titleLabel
                    )
                )
                // The parameter names differ here (answer, answerNo), but they take the same label
                // and index passed as quizResponse and quizResponseId above.
                ixleraAnalytics.sendEvent(
                    StorylyIxleraEvents.sendStoryEvent(
                        event = event,
                        storyGroup = storyGroup,
                        story = story,
                        answer = optionLabel,
                        answerNo = optionIndex,
                        question = titleLabel
                    )
                )
            }
        }


    }
}
