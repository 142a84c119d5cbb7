/*
 * Builds the Amoya home screen: it draws edge to edge with theme-specific visuals, hosts the
 * categories and fresh-rituals fragments, and fills the mood, self-love and diary sections from
 * the view model's LiveData streams. Observers are registered once in onCreate, and onResume asks
 * the view model to reload, so the screen refreshes each time it returns to the foreground.
 * Observers store results in fields such as dayStreak, emotionList, selfLoveQuestions and
 * selfState, which click handlers later read to build intents for other screens. The openMood and
 * openBreathing launch extras act as deferred requests that fire once the needed data has arrived.
 * Diary and self-love entry pass through a login-then-CRM check whose dialogs re-run the check on
 * success.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaDiaryAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaMessageDismiss
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaModuleClose
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaModuleOpen
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaModuleOpenMeta
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenBreathingExerciseButton
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenJournalButton
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenMoodJournalButton
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenMoodMainButton
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenSelfLoveIndexMain
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenSelfLoveIndexMore
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionOpenSettingsButton
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSelfLoveTestResultsMoreButton
import pl.com.ralmetra.centauros.amoya.fragments.AmoyaCategoriesFragment
import pl.com.ralmetra.centauros.amoya.fragments.AmoyaFreshRitualsFragment
import pl.com.ralmetra.centauros.amoya.helper.extractStrike
import pl.com.ralmetra.centauros.amoya.model.Emotion
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexHistoryItem
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraAmoyaBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class AmoyaHomeActivity :
    Hilt_AmoyaHomeActivity<AmoyaActivityViewModel, ActivityRalmetraAmoyaBinding>() {
    /**
     * Must match the first type argument of the base class.
     */
    override val viewModelClass: Class<AmoyaActivityViewModel> = AmoyaActivityViewModel::class.java
    /**
     * Day text from the latest MoodDataLoaded. It stays empty until the first mood load, and
     * observeEmotions uses non-emptiness as its sign that mood data has arrived.
     */
    private var dayStreak: String = ""
    /**
     * One-shot guard for the openMood extra. That extra is never removed, and both observeMood and
     * observeEmotions check it, so this flag makes sure the emotions screen or login dialog is
     * opened at most once per activity instance.
     */
    private var moodNotOpened: Boolean = true
    /**
     * Filled by the emotions Success state and empty before then. Every intent to
     * AmoyaEmotionsActivity carries the value it holds at that moment.
     */
    private var emotionList: List<Emotion> = emptyList()
    /**
     * Last successfully loaded questionnaire. Null means not loaded yet, which makes
     * checkLoginAndCrmForSelfLove request a load instead of opening the test.
     */
    private var selfLoveQuestions: SelfLoveIndexQuestionnaireResponse? = null
    /**
     * Newest self-love result, taken as the first history item. While it is null the history card
     * is hidden and the moreContainer click does nothing.
     */
    private var selfState: SelfLoveIndexHistoryItem? = null

    /**
     * Pending request to open the self-love test. It is set when the user passed the login and CRM
     * checks before the questions were loaded, and it is consumed by the next questionnaire
     * Success.
     */
    private var selfLoveLoginDone = false

    /**
     * The binding is inflated without attaching to the container; the caller decides where the
     * root goes.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityRalmetraAmoyaBinding.inflate(
            inflater,
            container,
            false
        )

    override val analyticsName = "Amoya strona główna"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The IxleraHelper first-visit call runs only while the stored flag is still false, so it
        // fires once across launches.
        if (!preferencesHelper.amoyaOnboardingShowed) {
            preferencesHelper.amoyaOnboardingShowed = true
            IxleraHelper.amoyaFirstVisit()
        }
        // Intents built elsewhere may lack the extra; an empty id is passed on to the categories
        // fragment in that case.
        val categoryId: String = intent.getStringExtra("categoryId") ?: ""
        preferencesHelper.amoyaOnboardingShowed = true

        // Content now draws behind the system bars, which is why both bars are made transparent
        // and why the settings button is padded by the navigation-bar inset below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // On a dark background, bar icons must not use the light-bar (dark icon) appearance. The
        // Lottie animation and settings icon are also swapped for their dark-mode variants, and
        // the else branch mirrors this for light mode.
        if (isDarkMode()) {
            val windowInsetsController =
                WindowInsetsControllerCompat(window, binding.root)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
            binding.circlesAmoya.apply {
                setAnimation(R.raw.amoya_transparent_dark_mode)
                playAnimation()
            }
            binding.settingsIcon.setImageResource(R.drawable.amoya_settings_dark_mode)
        } else {
            val windowInsetsController =
                WindowInsetsControllerCompat(window, binding.root)
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
            binding.circlesAmoya.apply {
                setAnimation(R.raw.amoya_transparent)
                playAnimation()
            }
            binding.settingsIcon.setImageResource(R.drawable.amoya_settings)
        }

        // replace swaps out whatever fragment the container already holds, including one restored
        // after recreation, so each container ends up with exactly one fresh instance.
        supportFragmentManager.beginTransaction().replace(
            R.id.categories_fragment,
            AmoyaCategoriesFragment.newInstance(categoryId = categoryId)
        ).commit()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fresh_rituals_fragment, AmoyaFreshRitualsFragment()).commit()

        // Observers are tied to this activity's lifecycle. The self-love observers are registered
        // only under the same BuildConfig flag that gates the self-love loads in onResume.
        setOnClickListeners()
        observeMood()
        observeEmotions()
        if (BuildConfig.selfLoveIndex) {
            observeSelfLove()
            observeSelfLoveHistory()
        }
        initializeDiaryAdapterAndObserve()

        // Keep the settings button above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.settings) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Padding is rebuilt from the base dimension on every dispatch instead of being added
            // to the current padding, so repeated inset passes do not pile up. For example, a 90px
            // spacing_30 and a 48px nav bar give 138px.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                resources.getDimensionPixelSize(R.dimen.spacing_30) + systemBarsInsets.bottom
            )

            // The insets are returned unchanged so that dispatch continues normally.
            insets
        }
    }

    /**
     * Each handler logs its analytics event before acting. openMood and diary navigate the same
     * way but log different events.
     */
    private fun setOnClickListeners() {
        binding.warning.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaMessageDismiss())
            binding.warning.hide()
        }

        binding.exercise.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenBreathingExerciseButton())
            // dayStreak is still empty if this is tapped before the first mood load.
            startActivity(BreathingExerciseActivity.newIntent(context, dayStreak))
        }

        binding.openMood.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenMoodJournalButton())
            // The mood journal requires only login, whereas the diary and self-love paths also
            // require CRM.
            if (viewModel.isLoggedIn()) {
                startActivity(AmoyaEmotionsActivity.newIntent(context, emotionList, dayStreak))
            } else {
                showLoginRequiredDialogForMood()
            }
        }

        binding.diary.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenMoodMainButton())
            if (viewModel.isLoggedIn()) {
                startActivity(AmoyaEmotionsActivity.newIntent(context, emotionList, dayStreak))
            } else {
                showLoginRequiredDialogForMood()
            }
        }

        binding.moreButtonDiary.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenJournalButton())
            checkLoginAndCrm()
        }

        binding.settings.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenSettingsButton())
            startActivity(AmoyaSettingsActivity.newIntent(context))
        }

        binding.backButton.setOnClickListener {
            // Routed through onBackPressed so the module-close event is logged for this button
            // too.
            this.onBackPressed()
        }

        binding.startSelfLove.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenSelfLoveIndexMain())
            checkLoginAndCrmForSelfLove()
        }

        binding.moreContainer.setOnClickListener {
            analyticsHelper?.logEvent(AmoyaSectionOpenSelfLoveIndexMore())
            analyticsHelper?.logEvent(AmoyaSelfLoveTestResultsMoreButton())
            // A tap does nothing until a history item has been loaded.
            selfState?.let {
                startActivity(
                    SelfLoveResultActivity.newIntent(context, it)
                )
            }
        }
    }

    /**
     * Besides rendering mood data, this handles the openBreathing and openMood launch requests,
     * which both need dayStreak from this state.
     */
    private fun observeMood() {
        viewModel.moodLiveData.observe(this) {
            when (it) {
                is AmoyaActivityViewModel.ViewState.MoodDataLoaded -> {
                    setMoodData(it)

                    // The extra is removed from the launching intent once used, so later
                    // MoodDataLoaded emissions, including those that follow the refresh in
                    // onResume, do not open the screen again.
                    if (intent.getBooleanExtra("openBreathing", false)) {
                        intent.removeExtra("openBreathing")
                        startActivity(BreathingExerciseActivity.newIntent(context, dayStreak))
                    }

                    // openMood needs both mood and emotions, and whichever observer fires second
                    // opens the screen. Example: if emotions arrive first, observeEmotions sees an
                    // empty dayStreak and does nothing; the mood state then sets dayStreak, finds
                    // emotionList non-empty, and opens the screen.
                    if (intent.getBooleanExtra("openMood", false)) {
                        if (viewModel.isLoggedIn() && emotionList.isEmpty().not() && moodNotOpened) {
                            moodNotOpened = false
                            startActivity(
                                AmoyaEmotionsActivity.newIntent(
                                    context,
                                    emotionList,
                                    dayStreak
                                )
                            )
                        } else if (!viewModel.isLoggedIn() && moodNotOpened) {
                            moodNotOpened = false
                            showLoginRequiredDialogForMood()
                        }
                    }
                }

                // Neither the loading nor the error state changes the UI.
                AmoyaActivityViewModel.ViewState.Loading -> {}

                AmoyaActivityViewModel.ViewState.Error -> {
                    // TODO: Handle error
                }
            }
        }
    }

    /**
     * Runs on every MoodDataLoaded emission, so the module-open events are logged each time, not
     * only on first display. extractStrike derives the event's value from the day text.
     */
    private fun setMoodData(state: AmoyaActivityViewModel.ViewState.MoodDataLoaded) {
        analyticsHelper?.logEvent(AmoyaModuleOpen(extractStrike(state.mood.day)))
        analyticsHelper?.logFacebookEvent(AmoyaModuleOpenMeta())
        dayStreak = state.mood.day

        binding.dayStreak.text = state.mood.day
        binding.moodDay.text = state.mood.day
        binding.moodDescription.text = state.mood.description

        if (viewModel.isLoggedIn()) {
            // The "#123#" marker in the server text becomes a line break, case-sensitively. For
            // example, "Hi#123#there" shows as "Hi" over "there".
            binding.topTitle.text = state.mood.welcomeText.replace("#123#", "\n", false)
        } else {
            binding.topTitle.text = getString(R.string.amoya_home_subtitle_not_logged_in)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here updates the streak, mood and notes after the user returns from screens
        // opened from this one.
        viewModel.refresh()
        if (BuildConfig.selfLoveIndex) {
            viewModel.loadSelfLoveHistory()
            viewModel.loadSelfLove()
        }
    }

    override fun activityCrated() {}

    override fun onBackPressed() {
        // The close event is logged after the default back handling has run.
        super.onBackPressed()
        analyticsHelper?.logEvent(AmoyaModuleClose())
    }

    private fun observeEmotions() {
        viewModel.emotionsState.observe(this) {
            when (it) {
                is AmoyaActivityViewModel.EmotionsViewState.Error -> {
                    // TODO: handle error state
                }

                is AmoyaActivityViewModel.EmotionsViewState.Loading -> {
                    // TODO: handle loading
                }

                is AmoyaActivityViewModel.EmotionsViewState.Success -> {
                    // Stored on every Success, even without the openMood extra, because the mood
                    // and diary buttons pass it later.
                    emotionList = it.emotions
                    if (intent.getBooleanExtra("openMood", false)) {
                        // dayStreak being non-empty means setMoodData has already run; this is the
                        // counterpart to the check in observeMood.
                        if (viewModel.isLoggedIn() && dayStreak.isNotEmpty() && moodNotOpened) {
                            moodNotOpened = false
                            startActivity(
                                AmoyaEmotionsActivity
                                    .newIntent(
                                        context,
                                        emotionList,
                                        dayStreak
                                    )
                            )
                        } else if (!viewModel.isLoggedIn() && moodNotOpened) {
                            moodNotOpened = false
                            showLoginRequiredDialogForMood()
                        }
                    }
                }
            }
        }
    }

    private fun observeSelfLove() {
        viewModel.selfLoveQuestionsState.observe(this) {
            when (it) {
                is AmoyaActivityViewModel.SelfLoveQuestionsViewState.Error -> {
                    // The box stays hidden after a load error.
                    binding.selfLoveBox.hide()
                }

                is AmoyaActivityViewModel.SelfLoveQuestionsViewState.Loading -> {
                }


                is AmoyaActivityViewModel.SelfLoveQuestionsViewState.NotLoggedIn -> {
                    // Logged-out users still see the box, so tapping start leads them through the
                    // login dialog.
                    binding.selfLoveBox.show()
                }

                is AmoyaActivityViewModel.SelfLoveQuestionsViewState.Success -> {
                    selfLoveQuestions = it.selfLoveQuestions
                    // For logged-in users, the server's reminder flag alone decides whether the
                    // box is visible.
                    if (it.selfLoveQuestions.isSelfLoveIndexReminderAvailable) {
                        binding.selfLoveBox.show()
                    } else {
                        binding.selfLoveBox.hide()
                    }
                    // The flag is cleared before starting the activity, so later emissions, such
                    // as the reload in onResume, do not reopen the test. selfLoveQuestions was
                    // assigned just above, so the let block produces the intent.
                    if (selfLoveLoginDone) {
                        selfLoveLoginDone = false
                        startActivity(
                            selfLoveQuestions?.let {
                                SelfLoveStartActivity.newIntent(
                                    context,
                                    it
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    private fun observeSelfLoveHistory() {
        viewModel.selfLoveHistoryState.observe(this) {
            when (it) {
                is AmoyaActivityViewModel.SelfLoveHistoryViewState.Error -> {
                    binding.selfloveHistoryCard.hide()
                }

                is AmoyaActivityViewModel.SelfLoveHistoryViewState.Loading -> {
                }

                is AmoyaActivityViewModel.SelfLoveHistoryViewState.Success -> {
                    // Only the first history entry is used. An empty list gives null, and the card
                    // is hidden.
                    selfState = it.selfLoveHistory.history.firstOrNull()
                    if (selfState == null) {
                        binding.selfloveHistoryCard.hide()
                    } else {
                        // The card is filled in before it is shown.
                        binding.selfLoveDescription.text = selfState?.description
                        binding.selfLoveTitle.text = selfState?.name
                        binding.selfloveHistoryCard.show()
                    }
                }
            }
        }
    }

    private fun initializeDiaryAdapterAndObserve() {
        // The lambda reads dayStreak when a note is clicked, not when the adapter is created, so
        // it uses the latest loaded value.
        val adapter = AmoyaDiaryAdapter(onNoteClicked = {
            startActivity(AmoyaNoteDetailActivity.newIntent(this, it.id, dayStreak))
        })
        binding.diaryRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AmoyaHomeActivity)
            this.adapter = adapter
        }
        viewModel.notesState.observe(this) {
            when (it) {
                is AmoyaActivityViewModel.ViewStateDiary.Error -> {
                    // TODO: handle error state
                }

                is AmoyaActivityViewModel.ViewStateDiary.Loading -> {
                    // TODO: handle loading
                }

                is AmoyaActivityViewModel.ViewStateDiary.ListEmpty -> {
                    // The list is hidden when there are no notes. FirstPageLoaded shows it again,
                    // while NextPageLoaded leaves visibility as it is.
                    binding.diaryRecyclerView.hide()
                }

                is AmoyaActivityViewModel.ViewStateDiary.FirstPageLoaded -> {
                    binding.diaryRecyclerView.show()
                    // The first page replaces whatever the adapter showed before, such as notes
                    // from an earlier load.
                    adapter.submitList(it.notes.toMutableList())
                }

                is AmoyaActivityViewModel.ViewStateDiary.NextPageLoaded -> {
                    adapter.submitList(it.notes)
                }
            }
        }
    }

    /**
     * Success opens the emotions screen with the emotionList and dayStreak values held at that
     * moment; emotionList can still be empty if emotions have not loaded.
     */
    private fun showLoginRequiredDialogForMood() {
        val dialog = LoginRequiredBottomDialog()
        dialog.setSuccess {
            startActivity(
                dialog.context?.let {
                    AmoyaEmotionsActivity.newIntent(it, emotionList, dayStreak)
                }
            )
        }
        // Tags the dialog with the module it was opened from.
        dialog.setFromView("app_amoya")
        dialog.show(
            supportFragmentManager,
            "LoginRequiredBottomDialog"
        )
    }

    /**
     * Each dialog's success handler re-runs this method, so requirements are met one at a time.
     * For example, a logged-out user without CRM sees the login dialog, then the CRM dialog, and
     * then reaches the test.
     */
    private fun checkLoginAndCrmForSelfLove() {
        if (!loginHelper.isLoged) {
            val dialog = LoginRequiredBottomDialog()
            dialog.setSuccess {
                checkLoginAndCrmForSelfLove()
            }
            dialog.show(
                supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else if (!loginHelper.isCrm) {
            val dialog = CrmRequiredBottomDialog()
            dialog.setSuccess {
                checkLoginAndCrmForSelfLove()
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )
        } else {
            // If the questions are already loaded, the test opens at once.
            selfLoveQuestions?.let {
                startActivity(
                    SelfLoveStartActivity.newIntent(
                        context,
                        it
                    )
                )
            } ?: run {
                // Questions not loaded yet: load them and open the test once they arrive
                viewModel.loadSelfLove()
                // Pairs with the check in observeSelfLove, which opens the test on the next
                // questionnaire Success.
                selfLoveLoginDone = true
            }
        }
    }

    /**
     * Same login-then-CRM chain as checkLoginAndCrmForSelfLove, ending at the diary screen
     * instead. The diary path needs no pending flag because it depends on no data beyond
     * dayStreak.
     */
    private fun checkLoginAndCrm() {
        if (!loginHelper.isLoged) {
            val dialog = LoginRequiredBottomDialog()
            dialog.setSuccess {
                checkLoginAndCrm()
            }
            dialog.show(
                supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else if (!loginHelper.isCrm) {
            val dialog = CrmRequiredBottomDialog()
            dialog.setSuccess {
                checkLoginAndCrm()
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )
        } else {
            startActivity(AmoyaDiaryActivity.newIntent(context, dayStreak))
        }
    }

    /**
     * Snackbars anchor to the first child of the content frame, which is the root of the layout
     * this activity set.
     */
    override fun snackBarBaseView(): View =
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)


    companion object {
        // All three extras are always written, so intents from this method never take onCreate's
        // empty-id fallback. openBreathing is removed after use, but openMood stays and is guarded
        // by moodNotOpened instead.
        fun newIntent(
            context: Context,
            categoryId: String = "",
            openMood: Boolean = false,
            openBreathing: Boolean = false
        ) =
            Intent(context, AmoyaHomeActivity::class.java)
                .putExtra("categoryId", categoryId)
                .putExtra("openMood", openMood)
                .putExtra("openBreathing", openBreathing)
    }
}
