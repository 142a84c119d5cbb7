/*
 * Shows the user's active Rossne loyalty programs as one of three fragments and lets a page
 * indicator switch between them. The view model emits states, and observeViewModel routes them to
 * the loading view, a redirect to registration, or showPrograms. showPrograms builds a RossneMode
 * from the program list and the profile's kids, then either rebinds currentFragment when it still
 * fits that mode or builds a new one through openFragmentForMode. currentFragment and
 * targetProgramSelected persist across the reloads that onResume starts each time. The overflow
 * menu opens kid-removal or resignation screens, and their results can close this screen with a
 * "leave rossne" extra.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import fragmentfactory.ExpectingBabyFragmentFactory
import fragmentfactory.ParentAbove4FragmentFactory
import fragmentfactory.ParentFragmentFactory
import kotlinx.android.synthetic.main.activity_rossne_v6.*
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType as OptionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.CRM.enums.UserStatus
import pl.com.ralmetra.centauros.CRM.model.Kid
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import pl.com.ralmetra.centauros.profile.model.RossneProgram.EXPECTING_BABY
import pl.com.ralmetra.centauros.profile.model.RossneProgram.PARENT
import pl.com.ralmetra.centauros.profile.model.RossneProgram.PARENT_ABOVE_4
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.fragment.ExpectingBabyFragment
import pl.com.ralmetra.centauros.rossne.fragment.ParentAbove4Fragment
import pl.com.ralmetra.centauros.rossne.fragment.ParentFragment
import pl.com.ralmetra.centauros.rossne.fragment.RossneKidRemoveFragment
import pl.com.ralmetra.centauros.rossne.model.RossneMode
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel.RossneViewState
import pl.com.ralmetra.centauros.rossne.views.RossnePageIndicatorView

/**
 * Layout, view-model class and analytics name are handed to the base class through these
 * overridden properties.
 */
class RossneActivityV6 : Hilt_RossneActivityV6<RossneViewModel>() {

    override val layoutId: Int = R.layout.activity_rossne_v6
    override val viewModelClass: Class<RossneViewModel> = RossneViewModel::class.java
    override val analyticsName = "Rossne"

    /**
     * onActivityResult matches this code to detect a confirmed resignation.
     */
    private val leaveRequestCode = 1234
    /**
     * Stays null until the first load, so that load creates a fragment while later loads may
     * rebind the existing one.
     */
    private var currentFragment: Fragment? = null
    private var targetProgramSelected = false

    val targetProgram: Int by lazy {
        intent.extras?.getInt("PARAM_TARGET_PROGRAM") ?: 0
    }

    private fun observeViewModel() {
        // The observer is tied to this activity's lifecycle, and null states are ignored.
        viewModel.getViewState().observe(this) {
            it?.let {
                when (it) {
                    is RossneViewState.Loading -> showLoading()
                    is RossneViewState.RegistrationRequired -> {
                        // Finishing before starting registration removes this screen from the back
                        // stack.
                        finish()
                        startActivity(RossneRegistrationActivity.newIntent(this))
                    }
                    is RossneViewState.ProgramsLoaded -> {
                        hideLoading()
                        showPrograms(it.programs, it.kids, it.kid, it.profile)
                    }
                    is RossneViewState.EmptyState -> onEmptyState()
                    else -> {
                    }
                }
            }
        }
    }

    fun onEmptyState() {}

    private fun showPrograms(programs: List<RossneActiveProgramsInfos>, kids: List<Kid>, kid: Kid?, profile: UserLoyaltyProfile) {
        // Expecting-baby mode needs both the program in the list and a kid with InRossneCiaza
        // status. For example, programs [PARENT, EXPECTING_BABY] with no such kid give mode
        // (false, true, false).
        val mode = RossneMode(indexOfProgramForKids(programs, RossneProgram.EXPECTING_BABY, profile.rossne.kids) > -1,
                indexOfProgram(programs, RossneProgram.PARENT) > -1,
                indexOfProgram(programs, RossneProgram.PARENT_ABOVE_4) > -1)

        if (currentFragment == null) {
            openFragmentForMode(programs, kids, kid, mode, profile)
        } else {
            // A matching fragment is kept and only given fresh data, and the indicator is moved to
            // its program.
            if (currentFragment is ExpectingBabyFragment && mode.isExpectingBaby) {
                rossnePageIndicator.setRossneProgram(EXPECTING_BABY)
                (currentFragment as ExpectingBabyFragment).bindProgramInfo(getProgramInfos(programs, EXPECTING_BABY), profile)
            }
            else if (currentFragment is ParentFragment && mode.isParent) {
                rossnePageIndicator.setRossneProgram(PARENT)
                (currentFragment as ParentFragment).bindProgramInfo(getProgramInfos(programs, PARENT),
                        profile, mode.isExpectingBaby)
            }
            else if (currentFragment is ParentAbove4Fragment && mode.isParentAbove4) {
                rossnePageIndicator.setRossneProgram(PARENT_ABOVE_4)
                (currentFragment as ParentAbove4Fragment).bindContent(getProgramInfos(programs, PARENT_ABOVE_4), profile, mode.isExpectingBaby)
            }
            else  {
                // Reached when the current fragment's type no longer fits the mode, so a fresh
                // fragment replaces it.
                openFragmentForMode(programs, kids, kid, mode, profile)
            }
        }

        // The indicator appears only for two or more programs. The listener is set again on every
        // load so that it uses the latest programs, kids and profile.
        if (programs.size > 1) {
            rossnePageIndicator.visibility = View.VISIBLE
            rossnePageIndicator.setMode(mode)
            rossnePageIndicator.setRossnePageIndicatorListener(object : RossnePageIndicatorView.ProgramSelectedListener {
                override fun onProgramSelected(rossneProgram: RossneProgram) {
                    // Each selection builds a new fragment instead of reusing one.
                    currentFragment = when (rossneProgram) {
                        EXPECTING_BABY -> ExpectingBabyFragmentFactory.create(getProgramInfos(programs, RossneProgram.EXPECTING_BABY), kids, kid!!, profile)
                        PARENT -> ParentFragmentFactory.create(getProgramInfos(programs, RossneProgram.PARENT), kids, mode.isExpectingBaby, profile)
                        PARENT_ABOVE_4 -> ParentAbove4FragmentFactory.create(getProgramInfos(programs, RossneProgram.PARENT_ABOVE_4), kids, mode.isExpectingBaby, profile)
                    }
                    changeFragment(currentFragment!!, false, "")
                }
            })
            // targetProgram comes from the intent and defaults to 0 when there are no extras or
            // the key is absent. It is applied once, so later loads keep the user's page.
            if (!targetProgramSelected) {
                rossnePageIndicator.selectIndex(targetProgram)
                targetProgramSelected = true
            }
        } else
            rossnePageIndicator.visibility = View.GONE

        // currentFragment is non-null here because it was either already set or just assigned by
        // openFragmentForMode.
        changeFragment(currentFragment!!, false, "")
    }

    private fun hideLoading() {
        progress.visibility = View.GONE
        // Reverses showLoading by revealing the options button and the fragment container.
        findViewById<View>(R.id.more).visibility = View.VISIBLE
        findViewById<View>(R.id.fragment_container).visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)

        val custom = supportActionBar
        if (custom != null) {
            custom.t(true)
            custom.y(true)
            custom.x(R.drawable.ic_back_icon)
        }

        // The options dialog offers two actions, and RemoveOptionListener turns the choice into an
        // activity launch.
        findViewById<View>(R.id.more).setOnClickListener {
            val dialog = OptionsDialogFragment()
            dialog.setOptions(listOf(OptionItem("Wypis dziecka z Rossnę!", OptionType.ROSSNE_KID_REMOVE, false, R.drawable.ic_clear_black_24dp),
                    OptionItem("Rezygnuję z uczestnictwa w Rossnę!", OptionType.REMOVE_ALL, false, R.drawable.ic_sentiment_very_dissatisfied_black_24dp,
                            R.color.red, R.color.red)))
            dialog.setOptionItemListener(RemoveOptionListener(this))
            dialog.show(supportFragmentManager, "Dialog")
        }
    }

    private fun showLoading() {
        progress.visibility = View.VISIBLE
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        // The options button stays hidden while loading, so no removal can start before data
        // arrives.
        findViewById<View>(R.id.more).visibility = View.GONE
        findViewById<View>(R.id.fragment_container).visibility = View.GONE
    }

    /**
     * Linear search that returns the position of the first entry with the given program, or -1.
     * For example, PARENT in [EXPECTING_BABY, PARENT] gives 1.
     */
    fun indexOfProgram(rossnePrograms: List<RossneActiveProgramsInfos>, rossneProgram: RossneProgram): Int {
        rossnePrograms.forEachIndexed { index, activeProgramsInfos ->
            if (activeProgramsInfos.rossneProgram == rossneProgram)
                return index
        }
        return -1
    }

    // Returns -1 unless at least one kid has the InRossneCiaza status
    fun indexOfProgramForKids(rossnePrograms: List<RossneActiveProgramsInfos>, rossneProgram: RossneProgram, kids: List<Kid>): Int {
        // The kid check overrides the search. With [EXPECTING_BABY] and no InRossneCiaza kid, the
        // index 0 is discarded and -1 is returned.
        val index = indexOfProgram(rossnePrograms, rossneProgram)
        if (!kids.any { it.status == UserStatus.InRossneCiaza })
            return -1
        return index
    }

    fun getProgramInfos(rossnePrograms: List<RossneActiveProgramsInfos>, rossneProgram: RossneProgram): RossneActiveProgramsInfos {
        val index = indexOfProgram(rossnePrograms, rossneProgram)
        // This always returns a value. A missing program falls back to the first entry, and an
        // empty list yields a default EXPECTING_BABY info with zero counts and null fields.
        return if (index != -1) rossnePrograms[index] else rossnePrograms.firstOrNull() ?: RossneActiveProgramsInfos(EXPECTING_BABY, 0, 0, 0, 0, false, null, null, null)
    }


    fun openFragmentForMode(rossnePrograms: List<RossneActiveProgramsInfos>, kids: List<Kid>, kid: Kid?, rossneMode: RossneMode, userLoyaltyProfile: UserLoyaltyProfile) {
        // Expecting baby takes priority over parent, and parent over parent-above-4. The last
        // branch also runs when no flag is set. Past the first branch isExpectingBaby is false, so
        // the other factories receive false here.
        currentFragment = if (rossneMode.isExpectingBaby)
            ExpectingBabyFragmentFactory.create(getProgramInfos(rossnePrograms, EXPECTING_BABY), kids, kid!!, userLoyaltyProfile)
        else if (!rossneMode.isExpectingBaby && rossneMode.isParent)
            ParentFragmentFactory.create(getProgramInfos(rossnePrograms, PARENT), kids, rossneMode.isExpectingBaby, userLoyaltyProfile)
        else {
            ParentAbove4FragmentFactory.create(getProgramInfos(rossnePrograms, PARENT_ABOVE_4), kids, rossneMode.isExpectingBaby, userLoyaltyProfile)
        }
    }

    /**
     * The observer is registered before anything else, and the progress bar stays visible until
     * the first state arrives.
     */
    override fun activityCrated() {
        observeViewModel()
        setupToolbar()
        progress.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including returns from the removal screens. The rebind path and
        // targetProgramSelected keep the user's page across these reloads.
        viewModel.refresh()
    }

    /**
     * Holds the activity so that it can launch the chosen screen with the matching request code.
     */
    private class RemoveOptionListener(private val activity: RossneActivityV6) : OptionsDialogFragment.OptionItemListener {
        override fun onOptionSelected(optionItem: OptionItem) {
            val type = optionItem.type
            when (type) {
                OptionType.ROSSNE_KID_REMOVE -> activity.startActivityForResult(RossneKidRemoveActivity.newIntent(activity.context), 4532)
                // The resignation flow uses leaveRequestCode, so its result is handled in
                // onActivityResult.
                OptionType.REMOVE_ALL -> activity.startActivityForResult(RossneResignActivityV6.newIntent(activity.context), activity.leaveRequestCode)
                else -> {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful resignation ends this screen and passes the "leave rossne" extra to
        // the caller.
        if (requestCode == leaveRequestCode && resultCode == RESULT_OK) {
            val resultIntent = Intent()
            resultIntent.putExtra("leave rossne", "leave rossne")
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        // 4532 is the request code used for RossneKidRemoveActivity
        if (requestCode == 4532) {
            when (resultCode) {
                // A resignation made from the kid-removal screen ends this screen the same way a
                // direct resignation does.
                RossneKidRemoveFragment.RESIGN -> {
                    val resultIntent = Intent()
                    resultIntent.putExtra("leave rossne", "leave rossne")
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
                // After a kid removal the screen stays open. The refreshed data comes from the
                // reload in onResume.
                RossneKidRemoveFragment.KID_REMOVE -> TSnackBarHelper.show(snackBarBaseView(), "Wypis zakończony pomyślnie")
            }
        }
    }

    override fun snackBarBaseView(): View {
        // The first child of the content root serves as the snackbar anchor, so it requires the
        // layout to be inflated already.
        val root = findViewById<View>(android.R.id.content) as ViewGroup
        return root.getChildAt(0)
    }

    companion object

}
