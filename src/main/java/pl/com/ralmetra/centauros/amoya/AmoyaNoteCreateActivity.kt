/*
 * Runs a screen for writing a titled note, optionally tied to an emotion passed in through the
 * intent, and hands the note to AmoyaNoteCreateViewModel for saving. onCreate makes the window
 * edge-to-edge, builds the two ConstraintSet layouts, wires the click and text listeners, and
 * moves the FAB with the insets. activityCrated reads the emotion extras and decides whether the
 * layout follows the keyboard or stays compact. The save and skip paths both call viewModel.save,
 * and the observed state then either opens AmoyaFinishActivity with the accumulated time or
 * returns RESULT_OK. The nested FormattingController shares the FAB, turning it into a close
 * button while the rich-text bar is shown.
 */
package pl.com.ralmetra.centauros.amoya

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSelectEmotions
import pl.com.ralmetra.centauros.amoya.helper.RichEditHelper
import pl.com.ralmetra.centauros.amoya.helper.extractStrike
import pl.com.ralmetra.centauros.amoya.model.Emotion
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNoteCreateViewModel
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaNoteCreateBinding
import pl.com.ralmetra.centauros.databinding.ViewRichToolbarBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

/**
 * Hilt-injected activity whose generic arguments give the base class its view model type and its
 * binding type, which inflateBinding supplies.
 */
@AndroidEntryPoint
class AmoyaNoteCreateActivity :
    Hilt_AmoyaNoteCreateActivity<AmoyaNoteCreateViewModel, ActivityAmoyaNoteCreateBinding>() {

    /**
     * Compact layout: chipDay moves to the end, tvHeadline sits at the start aligned with
     * chipDay's top, and tvSubtitle is gone.
     */
    private lateinit var keyboardConstraints: ConstraintSet
    /**
     * Snapshot of the layout as inflated, which observeKeyboard reapplies when the keyboard
     * closes.
     */
    private lateinit var normal: ConstraintSet
    /**
     * Emotion attached to the note; while it is null, a successful save only returns RESULT_OK
     * instead of logging and opening the finish screen.
     */
    private var pickedEmotion: Emotion? = null
    /**
     * Set by the skip path and cleared by a full save, so the Saved handler knows whether typed
     * text counts as a note.
     */
    private var skipped = false
    /**
     * Taken from elapsedRealtime, which is monotonic, so changes to the wall clock do not affect
     * the measured time.
     */
    private var startMs = 0L
    override val analyticsName: String = "Amoya notatka"
    override val viewModelClass = AmoyaNoteCreateViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityAmoyaNoteCreateBinding.inflate(inflater, container, false)

    /**
     * Taken from the dayLabel extra and shown on chipDay, then reused for analytics and the finish
     * screen; it is empty when the extra is absent.
     */
    private var dayStreak = ""
    /**
     * Whole seconds since onCreate, truncated by integer division, so 2999 ms gives 2.
     */
    private fun getActivityTimeSec() = ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    /**
     * With isFromEmotions, the skip button and mood row appear and the layout follows the
     * keyboard; otherwise the compact layout is applied once and the skip button is hidden.
     */
    override fun activityCrated() {
        keyboardConstraints = ConstraintSet().apply {
            clone(binding.rootLayout)
            val margin16 = resources.getDimensionPixelSize(R.dimen.spacing_16)
            clear(R.id.chipDay, ConstraintSet.BOTTOM)
            connect(R.id.chipDay, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin16)
            clear(R.id.tvHeadline, ConstraintSet.END)
            connect(R.id.tvHeadline, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin16)
            connect(R.id.tvHeadline, ConstraintSet.TOP, R.id.chipDay, ConstraintSet.TOP)
            setVisibility(R.id.tvSubtitle, ConstraintSet.GONE)
        }

        val fromEmotions = intent.getBooleanExtra("isFromEmotions", false)

        // pickedEmotion prefers the thirdEmotion extra and falls back to secondEmotion; the
        // firstEmotion extra is read only after saving, for logging.
        val firstEmotion = intent.getParcelableExtra<Emotion?>("secondEmotion")
        val secondEmotion = intent.getParcelableExtra<Emotion?>("thirdEmotion")
        pickedEmotion = secondEmotion ?: firstEmotion

        if (fromEmotions) {
            binding.btnSkip.show()

            binding.tvMoodLabel.show()
            binding.tvMood.show()
            binding.dividerEmotion.show()
            binding.tvMood.text = pickedEmotion?.name
            observeKeyboard()
        } else {
            // On this path, observeKeyboard is never registered, so the compact layout stays
            // fixed.
            keyboardConstraints.applyTo(binding.rootLayout)
            binding.btnSkip.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMs = SystemClock.elapsedRealtime()
        // Drawing behind the system bars leaves the bar and keyboard insets to the app, which the
        // inset listener below handles.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Dark mode keeps light bar icons, and light mode asks for dark ones, so the icons stay
        // readable over the transparent bars.
        if (this.isDarkMode()) {
            val controller = WindowInsetsControllerCompat(window, binding.root)
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        } else {
            val controller = WindowInsetsControllerCompat(window, binding.root)
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }


        // Cloned before any ConstraintSet is applied here, so it records the inflated positions.
        normal = ConstraintSet().apply { clone(binding.rootLayout) }
        keyboardConstraints = ConstraintSet().apply {
            clone(binding.rootLayout)
            val margin16 = resources.getDimensionPixelSize(R.dimen.spacing_16)
            clear(R.id.chipDay, ConstraintSet.BOTTOM)
            connect(R.id.chipDay, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin16)
            clear(R.id.tvHeadline, ConstraintSet.END)
            connect(R.id.tvHeadline, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin16)
            connect(R.id.tvHeadline, ConstraintSet.TOP, R.id.chipDay, ConstraintSet.TOP)
            setVisibility(R.id.tvSubtitle, ConstraintSet.GONE)
        }

        dayStreak = intent.getStringExtra("dayLabel") ?: ""
        binding.chipDay.text = dayStreak

        binding.btnBack.setOnClickListener { finish() }

        binding.btnSkip.setOnClickListener { saveOnlyEmotion() }
        binding.etContent.addTextChangedListener(counterWatcher)
        binding.fabSave.setOnClickListener { save() }

        FormattingController(binding.root, binding.etContent, binding.fabSave, { save() })

        val fabMargin = resources.getDimensionPixelSize(R.dimen.spacing_16)
        // The FAB's bottom margin is the 16dp spacing plus the larger of the navigation bar and
        // keyboard bottom insets. For example, a 48 px bar and a 900 px keyboard give margin16 +
        // 900. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val base = maxOf(navInset, imeInset)

            binding.fabSave.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = fabMargin + base
            }

            binding.fabSave.doOnNextLayout { }

            insets
        }
        observe()
    }

    /**
     * Global layout fires on every pass, so the last keyboard state is kept in tag_state and only
     * a change animates. The first pass finds a null tag and always applies a layout. For example,
     * a root height of 2000 with a visible bottom of 1500 hides 500 px, which is more than 300, so
     * the compact layout is used.
     */
    private fun observeKeyboard() {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.rootLayout.getWindowVisibleDisplayFrame(r)
            val screen = binding.rootLayout.rootView.height
            // The keyboard counts as open when it hides more than 15% of the screen height.
            val keyboard = screen - r.bottom > screen * 0.15
            if (keyboard != binding.rootLayout.getTag(R.id.tag_state)) {
                binding.rootLayout.setTag(R.id.tag_state, keyboard)
                TransitionManager.beginDelayedTransition(
                    binding.rootLayout,
                    AutoTransition().setDuration(200)
                )
                (if (keyboard) keyboardConstraints else normal).applyTo(binding.rootLayout)

                // A smaller headline style goes with the compact layout while the keyboard is
                // open.
                applyKeyboardStyle(keyboard)
            }
        }

    }

    /**
     * Saves the emotion alone with null title and content; skipped makes the Saved handler report
     * no note even if the fields hold text.
     */
    private fun saveOnlyEmotion() {
        skipped = true
        viewModel.save(null, null, pickedEmotion?.name)
    }

    /**
     * Fields are trimmed, so whitespace-only input counts as blank. A submission with no text is
     * sent only when an emotion is attached; otherwise a negative snackbar appears and the view
     * model is not called.
     */
    private fun save() {
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etContent.text.toString().trim()
        if (title.isBlank() && content.isBlank() && pickedEmotion == null) {
            TSnackBarHelper.showNegative(
                binding.root,
                "Uzupełnij tytuł lub treść."
            )
            return
        }

        skipped = false
        viewModel.save(title, content, pickedEmotion?.name)
    }

    private fun applyKeyboardStyle(keyboard: Boolean) {
        val style = if (keyboard)
            R.style.Labels_Medium_Bolder
        else
            R.style.Labels_Large_Bolder
        binding.tvHeadline.setTextAppearance(style)
    }

    /**
     * Loading shows the progress view, Error only hides it and leaves the form as typed, and Saved
     * ends the screen.
     */
    private fun observe() {
        viewModel.state.observe(this) {
            when (it) {
                AmoyaNoteCreateViewModel.ViewState.Loading -> showProgress(true)
                AmoyaNoteCreateViewModel.ViewState.Saved -> {

                    if (pickedEmotion != null) {
                        val ef = intent.getParcelableExtra<Emotion>("firstEmotion")
                        val es = intent.getParcelableExtra<Emotion>("secondEmotion")
                        val et = intent.getParcelableExtra<Emotion>("thirdEmotion")

                        val title = binding.etTitle.text.toString().trim()
                        val content = binding.etContent.text.toString().trim()
                        // hasNote is false after a skip, or when both trimmed fields are blank.
                        val hasNote = !skipped && !(title.isBlank() && content.isBlank())

                        // The presence of the thirdEmotion extra selects the three-level path,
                        // logged as true, over the two-level one. A null ef or es shows up as the
                        // text null inside the joined path.
                        if (et != null) {
                            analyticsHelper?.logEvent(AmoyaSelectEmotions(true, hasNote, extractStrike(dayStreak)))
                            IxleraHelper.amoyaTodayEmotion(
                                "${ef?.name}>${es?.name}>${et.name}"
                            )
                        } else {
                            analyticsHelper?.logEvent(AmoyaSelectEmotions(false, hasNote, extractStrike(dayStreak)))
                            IxleraHelper.amoyaTodayEmotion(
                                "${ef?.name}>${es?.name}"
                            )
                        }

                        // Seconds passed in from earlier screens are added to this screen's
                        // seconds; for example, 40 passed in and 25 here send 65 to
                        // AmoyaFinishActivity.
                        val prevTime = intent.getIntExtra("activityTimeSec", 0)
                        val total = prevTime + getActivityTimeSec()

                        startActivity(
                            AmoyaFinishActivity.newIntent(
                                this,
                                dayStreak,
                                pickedEmotion?.name,
                                total
                            )
                        )
                        showProgress(false)
                        finish()
                    } else {
                        // Without an emotion, the caller only gets RESULT_OK; no analytics event
                        // is logged and no finish screen opens.
                        setResult(Activity.RESULT_OK)
                        showProgress(false)
                        finish()
                    }
                }

                AmoyaNoteCreateViewModel.ViewState.Error -> showProgress(false)
            }
        }
    }

    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private val counterWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateCounter()
        }
    }

    /**
     * Shows the current length against 1000, such as "12 / 1000", counting a null text as 0; it
     * displays the count and does not limit input.
     */
    private fun updateCounter() {
        binding.tvCounter.text = "${binding.etContent.text?.length ?: 0} / 1000"
    }


    /**
     * Opens the rich toolbar from btnFormat, applies bold, italic and underline to etContent's
     * selection, and turns the FAB into the toolbar's close button while the bar is open.
     */
    class FormattingController(
        private val root: View,
        private val editText: EditText,
        private val fab: FloatingActionButton,
        private val onSaveClicked: () -> Unit
    ) {
        /**
         * bind expects root to contain the views of the rich toolbar layout.
         */
        private val tb = ViewRichToolbarBinding.bind(root)

        private val saveIcon = R.drawable.ic_arrow_right
        private val closeIcon = android.R.drawable.ic_menu_close_clear_cancel
        /**
         * Captured at construction, so closing the bar restores the tint the FAB had at that
         * moment.
         */
        private val saveTint = fab.imageTintList
        private val closeTint = ContextCompat.getColorStateList(root.context, R.color.base_700)

        init {
            root.findViewById<View>(R.id.btnFormat)!!
                .setOnClickListener { showBar(true) }

            tb.btnBold.setOnClickListener { apply(RichEditHelper::toggleBold) }
            tb.btnItalic.setOnClickListener { apply(RichEditHelper::toggleItalic) }
            tb.btnUnderline.setOnClickListener { apply(RichEditHelper::toggleUnderline) }

            // While the bar is visible, a FAB click only closes it, so saving takes a second
            // click.
            fab.setOnClickListener {
                if (tb.richGroup.isVisible) showBar(false) else onSaveClicked()
            }
        }

        /**
         * Hands the toggle the current selection bounds; with no selection, both are the cursor
         * position, and a null text does nothing.
         */
        private fun apply(
            f: (
                Editable,
                Int,
                Int
            ) -> Unit
        ) {
            val s = editText.selectionStart
            val e = editText.selectionEnd
            val text = editText.text ?: return
            f(text, s, e)
        }

        /**
         * Returns early when the bar is already in the requested state. Showing starts at alpha 0
         * and fades in over 180 ms. Hiding fades out and sets GONE only when the animation ends,
         * so isVisible stays true during the fade.
         */
        private fun showBar(show: Boolean) {
            if (show == tb.richGroup.isVisible) return
            val alpha = if (show) 1f else 0f
            tb.richGroup.apply {
                if (show) this.alpha = 0f
                visibility = View.VISIBLE
                ObjectAnimator.ofFloat(this, View.ALPHA, alpha).apply {
                    duration = 180
                    doOnEnd { if (!show) this@FormattingController.tb.richGroup.visibility = View.GONE }
                    start()
                }
            }

            // Format, undo and redo are hidden while the bar is open and shown again when it
            // closes.
            root.findViewById<View>(R.id.btnFormat)!!.isVisible = !show
            root.findViewById<View>(R.id.btnUndo)!!.isVisible = !show
            root.findViewById<View>(R.id.btnRedo)!!.isVisible = !show
            fab.setImageResource(if (show) closeIcon else saveIcon)
            fab.imageTintList = if (show) closeTint else saveTint
        }
    }

    companion object {
        const val EXTRA_NOTE_ID = "extra_note_id"

        /**
         * Packs the extras under the keys the activity reads back. The default isFromEmotions of
         * false gives the fixed compact layout, and the default activityTimeSec of 0 sends only
         * this screen's time to the finish screen.
         */
        fun newIntent(
            ctx: Context,
            dayLabel: String,
            firstEmotion: Emotion?,
            secondEmotion: Emotion?,
            thirdEmotion: Emotion?,
            isFromEmotions: Boolean = false,
            activityTimeSec: Int = 0
        ): Intent =
            Intent(ctx, AmoyaNoteCreateActivity::class.java)
                .putExtra("dayLabel", dayLabel)
                .putExtra("firstEmotion", firstEmotion)
                .putExtra("secondEmotion", secondEmotion)
                .putExtra("thirdEmotion", thirdEmotion)
                .putExtra("isFromEmotions", isFromEmotions)
                .putExtra("activityTimeSec", activityTimeSec)
    }
}
