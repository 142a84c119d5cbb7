/*
 * Shows a single journal note, lets the user edit its title and content or delete it, and reports
 * the outcome to the launching screen through result codes. The view model's state stream drives
 * everything: Loading and Error toggle the progress view, Data fills the fields, Saved leaves edit
 * mode, and Deleted closes the screen. The nested formatting controller shares the save button
 * with the activity and decides whether a tap closes the rich-text bar or saves. The day label
 * from the launch intent is kept only to tag analytics events.
 */
package pl.com.ralmetra.centauros.amoya

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaJournalInteraction
import pl.com.ralmetra.centauros.amoya.helper.DeleteNoteConfirmationDialog
import pl.com.ralmetra.centauros.amoya.helper.RichEditHelper
import pl.com.ralmetra.centauros.amoya.helper.dp
import pl.com.ralmetra.centauros.amoya.helper.extractStrike
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteResponse
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNoteDetailViewModel
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaNoteDetailBinding
import pl.com.ralmetra.centauros.databinding.ViewRichToolbarBinding

@AndroidEntryPoint
class AmoyaNoteDetailActivity :
    Hilt_AmoyaNoteDetailActivity<AmoyaNoteDetailViewModel, ActivityAmoyaNoteDetailBinding>() {

    override val analyticsName = "Amoya notatka"
    override val viewModelClass = AmoyaNoteDetailViewModel::class.java
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityAmoyaNoteDetailBinding = ActivityAmoyaNoteDetailBinding.inflate(inflater, container, false)

    /**
     * Filled from the "dayLabel" extra in activityCrated and stays empty when the extra is absent;
     * every analytics event passes it through extractStrike.
     */
    var dayStreak: String = ""

    private var editMode = false

    companion object {
        private const val EXTRA_ID = "noteId"
        /**
         * Returned through setResult so the caller can tell a deletion from an edit; a screen left
         * without saving or deleting sets neither.
         */
        const val RESULT_NOTE_DELETED = 10123
        const val RESULT_NOTE_UPDATED = 10124

        /**
         * The note id and day label travel as extras; the day label is read back in
         * activityCrated.
         */
        fun newIntent(ctx: Context, noteId: String, dayLabel: String): Intent =
            Intent(ctx, AmoyaNoteDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, noteId)
                putExtra("dayLabel", dayLabel)
            }
    }

    /**
     * Toggles a rich-text toolbar over the content field and applies bold, italic or underline to
     * the current selection. It also takes over the save button: the button's icon and tint switch
     * to a close look while the bar is open.
     */
    class FormattingController(
        private val root: View,
        private val et: EditText,
        private val fab: FloatingActionButton,
        private val onSaveClicked: () -> Unit
    ) {
        private val vb = ViewRichToolbarBinding.bind(root)

        private val saveIcon = pl.com.ralmetra.centauros.R.drawable.ic_arrow_right
        private val closeIcon = android.R.drawable.ic_menu_close_clear_cancel
        /**
         * Captured at construction so the original tint can be restored when the bar closes.
         */
        private val saveTint: ColorStateList? = fab.imageTintList
        private val closeTint: ColorStateList? =
            ContextCompat.getColorStateList(root.context, pl.com.ralmetra.centauros.R.color.base_700)

        init {
            root.findViewById<View>(pl.com.ralmetra.centauros.R.id.btnFormat)!!.setOnClickListener { showBar(true) }
            vb.btnBold.setOnClickListener { apply(RichEditHelper::toggleBold) }
            vb.btnItalic.setOnClickListener { apply(RichEditHelper::toggleItalic) }
            vb.btnUnderline.setOnClickListener { apply(RichEditHelper::toggleUnderline) }

            // While the formatting bar is open the FAB closes it instead of saving
            fab.setOnClickListener {
                val richVisible = vb.richGroup.isVisible
                if (richVisible) showBar(false) else onSaveClicked()
            }
        }

        /**
         * Passes the current selection bounds and the live Editable to the helper, so styling
         * changes the field's text in place; it does nothing if the field has no text object.
         */
        private fun apply(op: (Editable, Int, Int) -> Unit) {
            val start = et.selectionStart;
            val end = et.selectionEnd
            val text = et.text ?: return
            op(text, start, end)
        }

        /**
         * Fading out keeps the bar visible until the 180 ms animation ends, and only then applies
         * the final visibility. Showing starts from alpha 0 so the fade-in is not skipped. A
         * repeated call with the current state returns early, so no animation restarts.
         */
        private fun showBar(show: Boolean) {
            val bar = vb.richGroup
            val wasVisible = bar.isVisible
            if (show == wasVisible) return

            val targetAlpha = if (show) 1f else 0f
            if (show) bar.alpha = 0f
            bar.isVisible = true

            ObjectAnimator.ofFloat(bar, View.ALPHA, targetAlpha).apply {
                duration = 180
                doOnEnd { bar.isVisible = show }
                start()
            }

            // Format, undo and redo are hidden while the bar is open, so the bar cannot be
            // reopened on top of itself.
            root.findViewById<View>(pl.com.ralmetra.centauros.R.id.btnFormat)!!.isVisible = !show
            root.findViewById<View>(pl.com.ralmetra.centauros.R.id.btnUndo)!!.isVisible = !show
            root.findViewById<View>(pl.com.ralmetra.centauros.R.id.btnRedo)!!.isVisible = !show

            fab.setImageResource(if (show) closeIcon else saveIcon)
            fab.imageTintList = if (show) closeTint else saveTint
        }
    }

    override fun activityCrated() {
        dayStreak = intent.getStringExtra("dayLabel") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws behind the system bars; the insets listener below then has to push the save button
        // clear of them by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Dark mode gets light bar icons and light mode gets dark ones, so the icons stay readable
        // on the transparent bars.
        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }

        setupUi()
        observe()

        val fabMargin = resources.getDimensionPixelSize(pl.com.ralmetra.centauros.R.dimen.spacing_16)
        // Keep the save FAB above the navigation bar or the keyboard, whichever is taller
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            binding.fabSave.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Example: with a 16 dp spacing of 42 px, a 126 px navigation bar and a closed
                // keyboard, the margin is 168 px; once an 800 px keyboard opens it becomes 842 px.
                bottomMargin = fabMargin + maxOf(nav, ime)
            }

            binding.fabSave.doOnNextLayout { }

            // The insets are returned unconsumed so child views still receive them.
            insets
        }

        FormattingController(
            root = binding.root,
            et = binding.etContent,
            fab = binding.fabSave
        ) { save() }
    }

    private fun setupUi() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnEdit.setOnClickListener { toggleEdit(true) }
        binding.btnCancelEdit.setOnClickListener { toggleEdit(false) }
        binding.fabSave.setOnClickListener { save() }
        binding.btnDelete.setOnClickListener {
            val shittyDialog = DeleteNoteConfirmationDialog()
            // Confirming only starts the deletion; the screen closes later, when the view model
            // reports Deleted.
            shittyDialog.onConfirm = {
                viewModel.deleteNote()
            }
            shittyDialog.show(supportFragmentManager, "DeleteNoteConfirmationDialog")
        }
        // counterWatcher is declared further down, but property initializers run at construction,
        // before onCreate, so it is already set here.
        binding.etContent.addTextChangedListener(counterWatcher)
    }

    private val counterWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
        override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
        override fun afterTextChanged(s: Editable?) = updateCounter()
    }

    private fun observe() {
        // Error only hides the progress view and shows no message; the fields keep whatever they
        // held before.
        viewModel.state.observe(this) { s ->
            when (s) {
                is AmoyaNoteDetailViewModel.ViewState.Loading -> showProgress(true)
                is AmoyaNoteDetailViewModel.ViewState.Error -> {
                    showProgress(false);
                }
                is AmoyaNoteDetailViewModel.ViewState.Data -> {
                    showProgress(false);
                    bind(s.note)
                }
                is AmoyaNoteDetailViewModel.ViewState.Saved -> {
                    showProgress(false)
                    // Saved leaves edit mode and marks the result as updated, but the screen stays
                    // open. The caller sees the result code only when the user later leaves.
                    toggleEdit(false)
                    TSnackBarHelper.showPositiveNew(binding.root, "Notatka została zapisana.")
                    analyticsHelper?.logEvent(AmoyaJournalInteraction("edit", extractStrike(dayStreak)))
                    setResult(RESULT_NOTE_UPDATED)
                }
                is AmoyaNoteDetailViewModel.ViewState.Deleted -> {
                    analyticsHelper?.logEvent(AmoyaJournalInteraction("delete", extractStrike(dayStreak)))
                    setResult(RESULT_NOTE_DELETED)
                    finish()
                }
            }
        }
    }

    /**
     * Every Data state logs a "view" event, so re-delivered data is logged again.
     */
    private fun bind(n: AmoyaNoteResponse) {
        // Instant.parse needs an ISO-8601 instant with a zone designator and throws
        // DateTimeParseException on anything else. A missing createdAt leaves the date chip
        // hidden.
        val zdt = n.metadata?.createdAt?.let { isoWithOptionalMs ->
            Instant.parse(isoWithOptionalMs).atZone(ZoneId.systemDefault())
        }
        if (zdt != null) {
            // Both ends are midnights of calendar days, so the difference counts day boundaries
            // rather than elapsed hours. Example: a note saved at 23:50 and viewed at 00:10 gives
            // 1, which shows as "Wczoraj". A future date gives a negative number and falls to the
            // plain date branch.
            val daysDiff = Duration.between(
                zdt.toLocalDate().atStartOfDay(),
                LocalDate.now().atStartOfDay()
            ).toDays().toInt()
            binding.chipDate.text = when (daysDiff) {
                0 -> buildChip("Dziś", zdt.toLocalTime())
                1 -> buildChip("Wczoraj", zdt.toLocalTime())
                else -> buildChip(zdt.toLocalDate().format(DateTimeFormatter.ofPattern("d MMMM")), zdt.toLocalTime())
            }
        }
        // The mood label is only ever hidden here, never shown again; tvMood still receives the
        // null emotion as empty text.
        if (n.emotion == null) binding.tvMoodLabel.hide()
        analyticsHelper?.logEvent(AmoyaJournalInteraction("view", extractStrike(dayStreak)))
        if (zdt != null) binding.chipDate.show()
        binding.tvMood.text = n.emotion
        binding.etTitle.setText(n.title)
        binding.etContent.setText(n.content)
        updateCounter()
    }

    /**
     * Only the day text is bold and the time stays plain. Example: "Dziś 14:05" with just "Dziś"
     * in bold. It returns an immutable copy of the builder.
     */
    private fun buildChip(dateText: String, time: LocalTime): CharSequence {
        val b = SpannableStringBuilder()
        val span = StyleSpan(Typeface.BOLD)
        val start = b.length
        b.append(dateText)
        b.setSpan(span, start, b.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        b.append(" ").append(time.format(DateTimeFormatter.ofPattern("HH:mm")))
        return SpannedString(b)
    }

    private fun toggleEdit(enable: Boolean) {
        val transition = AutoTransition().apply { duration = 200L }
        // The delayed transition must start before any change below, so it records the old layout
        // and animates all these changes over 200 ms.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        editMode = enable
        binding.etTitle.isEnabled = enable
        binding.etContent.isEnabled = enable
        switchEditVisibilities(enable)
        val topMargin = 94.dp(binding.root.context)
        val defaultTopMargin = 40.dp(binding.root.context)
        // The margin is changed on the existing params object, so requestLayout is needed for the
        // new margin to take effect. The date chip moves from 40 dp down to 94 dp in edit mode,
        // making room for the warning and info views.
        val lp = binding.chipDate.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = if (enable) topMargin else defaultTopMargin
        binding.chipDate.requestLayout()
        binding.warningSpace.isVisible = enable
        // isInvisible rather than isVisible keeps the mood views' space, so the layout below them
        // does not shift.
        binding.tvMoodLabel.isInvisible = enable
        binding.tvMood.isInvisible = enable
        binding.infoEntry.isVisible = enable
    }

    private fun switchEditVisibilities(enable: Boolean) {
        // FABs
        binding.fabSave.isVisible = enable
        binding.btnCancelEdit.isVisible = enable

        // Edit button is hidden during edit
        binding.tvTitleLabel.isVisible = !enable
        binding.btnEdit.isVisible = !enable
        binding.btnDelete.isVisible = !enable
    }

    /**
     * The mood is read back from the displayed label, so it is saved unchanged; all three values
     * are trimmed first.
     */
    private fun save() {
        viewModel.updateNote(
            binding.etTitle.text.toString().trim(),
            binding.etContent.text.toString().trim(),
            binding.tvMood.text.toString().trim()
        )
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding.scroll.hide()
            binding.progress.show()
        } else {
            binding.scroll.show()
            binding.progress.hide()
        }
    }

    private fun updateCounter() {
        // The counter shows the untrimmed length, for example "37 / 1000", and shows 0 when the
        // field has no text. It is refreshed both by the watcher and directly after bind.
        binding.tvCounter.text = "${binding.etContent.text?.length ?: 0} / 1000"
    }
}
