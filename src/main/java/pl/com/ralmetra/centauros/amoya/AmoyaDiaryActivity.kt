/*
 * Shows the journal notes for one day label and lets the user add a new note or open an existing
 * one. The label arrives as an intent extra built by newIntent. It is shown in the header and
 * passed on to both the note creator and the note details. Both child screens are started through
 * activity-result launchers, and their result codes decide whether viewModel.refresh reloads the
 * list and a snackbar confirms the change. The list follows notesState from the view model,
 * switching between the progress indicator, the empty-state view and the adapter contents, while
 * startMs, set in onCreate, times the visit for the close event.
 */
package pl.com.ralmetra.centauros.amoya

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.adapter.AmoyaDiaryAdapter
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaJournalInteraction
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionJournalClose
import pl.com.ralmetra.centauros.amoya.helper.extractStrike
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNotesViewModel
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaDiaryBinding

@AndroidEntryPoint
class AmoyaDiaryActivity : Hilt_AmoyaDiaryActivity<AmoyaNotesViewModel, ActivityAmoyaDiaryBinding>() {
    companion object {

        /**
         * The extra key "dayLabel" must match the key read in activityCrated; any other key leaves
         * the label empty there.
         */
        fun newIntent(context: Context, dayLabel: String): Intent {
            return Intent(context, AmoyaDiaryActivity::class.java).putExtra("dayLabel", dayLabel)
        }
    }

    override val analyticsName: String = "Amoya dziennik lista"

    override val viewModelClass: Class<AmoyaNotesViewModel> = AmoyaNotesViewModel::class.java
    /**
     * Holds the label read from the intent so the adapter's click handler, created in onCreate,
     * can pass it on to the detail screen; it stays empty until activityCrated has run.
     */
    var dayStreak: String = ""

    // czas od wejścia na ekran
    private var startMs = 0L

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; only RESULT_OK reloads the list and confirms the save,
     * while a cancelled creator changes nothing.
     */
    private val newNoteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
            TSnackBarHelper.showPositiveNew(binding.root, "Notatka została zapisana.")
        }
    }

    /**
     * The detail screen reports deletion and update with its own result codes; both reload the
     * list, only deletion shows a snackbar, and any other code leaves the list as it is.
     */
    private val noteDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AmoyaNoteDetailActivity.RESULT_NOTE_DELETED) {
            TSnackBarHelper.showPositiveNew(binding.root, "Notatka usunięta pomyślnie")
            viewModel.refresh()
        }
        if (result.resultCode == AmoyaNoteDetailActivity.RESULT_NOTE_UPDATED) {
            viewModel.refresh()
        }
    }

    /**
     * Whole seconds since startMs, truncated by integer division: 2999 ms on screen gives 2.
     */
    private fun getActivityTimeSec(): Int =
        ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAmoyaDiaryBinding {
        return ActivityAmoyaDiaryBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        // A missing extra falls back to an empty string, so the header and the add button still
        // work with a blank label.
        val dayLabel = intent.getStringExtra("dayLabel").orEmpty()
        dayStreak = dayLabel
        binding.moodDay.text = dayLabel

        binding.fabAdd.setOnClickListener {
            dayLabel?.let {
                openNoteCreator(it)
                // The add event carries the action name and a value that extractStrike takes from
                // the label.
                analyticsHelper?.logEvent(AmoyaJournalInteraction("add", extractStrike(it)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken at the start of onCreate so the time reported on back covers the whole visit.
        startMs = SystemClock.elapsedRealtime()
        // Content is drawn under transparent bars, so the bar icon style is chosen from dark mode:
        // light appearance is off in dark mode and on otherwise, keeping the icons readable
        // against the background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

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
        // Goes through onBackPressed so the close event is logged the same way as for a system
        // back.
        binding.back.setOnClickListener {
            onBackPressed()

        }

        // Tapping a note opens its details with the note id and dayStreak; the outcome comes back
        // to noteDetailLauncher.
        val adapter = AmoyaDiaryAdapter { note ->
            noteDetailLauncher.launch(
                AmoyaNoteDetailActivity.newIntent(this, note.id, dayStreak)
            )
        }

        binding.relatedRitualsList.apply {
            layoutManager = LinearLayoutManager(this@AmoyaDiaryActivity)
            this.adapter = adapter
            visibility = View.VISIBLE
        }

        // Obserwuj stan listy notatek
        viewModel.notesState.observe(this) { state ->
            when (state) {
                is AmoyaNotesViewModel.ViewState.Loading -> {
                    binding.progress.show()
                }

                is AmoyaNotesViewModel.ViewState.ListEmpty -> {
                    binding.progress.hide()
                    binding.noDiaryEntries.show()
                    adapter.submitList(emptyList())
                }

                is AmoyaNotesViewModel.ViewState.FirstPageLoaded -> {
                    binding.progress.hide()
                    // toList hands the adapter its own list, separate from the collection held in
                    // the state.
                    adapter.submitList(state.notes.toList())
                    binding.noDiaryEntries.hide()
                }

                is AmoyaNotesViewModel.ViewState.NextPageLoaded -> {
                    binding.noDiaryEntries.hide()
                    binding.progress.hide()
                    adapter.submitList(state.notes.toList())
                }

                is AmoyaNotesViewModel.ViewState.Error -> {
                    binding.progress.hide()
                    // On error the empty view appears only when nothing is displayed yet, so notes
                    // loaded earlier stay visible.
                    if (adapter.itemCount == 0) binding.noDiaryEntries.show()
                }
            }
        }
        setBottomMargins()
        // Initial load
        viewModel.refresh()
    }

    /**
     * Lifts the add button above the navigation bar. On each inset pass the bottom margin becomes
     * the base spacing plus the bar height, so a base of 48 with a bar of 63 gives 111. Because
     * the margin is rebuilt from the base instead of added to, repeated passes do not stack. The
     * insets are returned unchanged so other views still receive them.
     */
    private fun setBottomMargins() {
        val baseBottomPadding = resources.getDimensionPixelSize(R.dimen.spacing_16)
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabAdd) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = baseBottomPadding + systemBars.bottom
            view.requestLayout()
            insets
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after the default back handling, with the seconds on screen and "back_button" as
        // the flow context.
        analyticsHelper?.logEvent(
            AmoyaSectionJournalClose(
                activityTime = getActivityTimeSec(),
                flowContext = "back_button"
            )
        )
    }

    private fun openNoteCreator(dayLabel: String) {
        // The three null arguments fill the slots that the emotions screen uses for its picks, so
        // a note started here has no emotions; the result returns to newNoteLauncher.
        val intent = AmoyaNoteCreateActivity.newIntent(context, dayLabel, null, null, null)
        newNoteLauncher.launch(intent)
    }
}
