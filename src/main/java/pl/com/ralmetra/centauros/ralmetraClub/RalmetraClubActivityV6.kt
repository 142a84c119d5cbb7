/*
 * Hosts the club screen, which shows a loading state until the view model reports the user's CRM
 * state and then either reveals the toolbar or closes and opens CrmActivityV6. Taps on the
 * link-account button go to the view model, and the view-state observer turns what it posts into
 * navigation to the linking screens. Leaving the club goes through RalmetraClubResignActivityV6,
 * reached by switching the newsletter switch off or from the bottom options menu. An OK result
 * from that screen makes this one return RESULT_OK and close, while any other result turns the
 * switch back on.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomDialog
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomItem
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraClubV6Binding
import pl.com.ralmetra.centauros.ralmetraClub.viewModel.RalmetraClubViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Request code that only onActivityResult in this file compares against, for the unlink flow.
 */
private const val UNLINK_ACCOUNT = 10

@AndroidEntryPoint
class RalmetraClubActivityV6 :
    Hilt_RalmetraClubActivityV6<RalmetraClubViewModel, ActivityRalmetraClubV6Binding>() {

    companion object {

        /**
         * Request code that onActivityResult treats as the resign flow; unlike UNLINK_ACCOUNT it
         * is public.
         */
        const val LEAVE_CLUB = 4321

        fun newIntent(context: Context): Intent {
            return Intent(context, RalmetraClubActivityV6::class.java)
        }
    }

    override val analyticsName: String = "Klub Verdano"
    override val viewModelClass: Class<RalmetraClubViewModel> = RalmetraClubViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRalmetraClubV6Binding {
        return ActivityRalmetraClubV6Binding.inflate(inflater, container, false)
    }

    /**
     * Shared by the switch and the menu item. RESULT_OK means the user left, so this screen also
     * reports RESULT_OK and closes. Any other result puts the switch back on, including the
     * RESULT_CANCELED a screen returns when it closes without setResult. Re-checking it fires the
     * change listener with isChecked true, which launches nothing.
     */
    private val resignClubLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                binding.newsletterSwitch.isChecked = true
            }
        }

    /**
     * Only a RESULT_OK return shows the success snackbar; any other result is ignored.
     */
    private val unlinkAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                TSnackBarHelper.showPositive(
                    snackBarBaseView(),
                    getString(R.string.crm_unlink_user_success_format)
                )
            }
        }

    /**
     * Observers are attached and the loading state is shown before any click listener exists. The
     * toolbar stays hidden until the UserIsNotInCrm state leads to hideLoading.
     */
    override fun activityCrated() {
        observeViewModel()
        setupToolbar()
        showLoading()

        // Nothing is read back here; observeViewModel reacts to whatever state the view model then
        // posts.
        binding.linkAccount.setOnClickListener { viewModel.checkInvitation() }

        binding.clubRules.setOnClickListener {
            startActivity(ActionView(getString(R.string.profile_club_rules_url)))
        }

        binding.newsletterSwitch.setOnCheckedChangeListener(null)
        // Only switching off acts, opening the resign screen with a warning text and confirm and
        // cancel labels; switching on does nothing here.
        binding.newsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                resignClubLauncher.launch(
                    RalmetraClubResignActivityV6.newIntent(
                        context,
                        "Pami\u0119taj! Rezygnacja\u00a0z otrzymywania informacji\u00a0o Klubie Verdano jest r\u00f3wnoznaczna\u00a0z rezygnacj\u0105\u00a0z uczestnictwa\u00a0w Klubie. Czy chcesz kontynuowa\u0107?",
                        "Rezygnuj\u0119",
                        "Anuluj"
                    )
                )
            }
        }

        binding.more.setOnClickListener {
            // Inside with, this is the dialog, so the activity context below needs the qualified
            // this@RalmetraClubActivityV6.
            with(OptionsMenuBottomDialog()) {
                setMenuItems(
                    listOf(
                        OptionsMenuBottomItem(
                            name = "Zrezygnuj z uczestnictwa",
                            image = R.drawable.ic_delete_red,
                            iconColor = R.color.primary_400,
                            textColor = R.color.primary_400
                        ) {
                            // Uses the same launcher as the switch, so a cancel here also
                            // re-checks the switch even though it was not touched.
                            resignClubLauncher.launch(
                                RalmetraClubResignActivityV6.newIntent(
                                    this@RalmetraClubActivityV6.context,
                                    "Je\u015bli zrezygnujesz z\u00a0uczestnictwa w\u00a0Klubie Verdano, nie b\u0119dziesz mie\u0107 dost\u0119pu do ofert specjalnych, dost\u0119pnych wy\u0142\u0105cznie dla Klubowicz\u00f3w. Czy nadal chcesz zrezygnowa\u0107?",
                                    "Rezygnuj\u0119",
                                    "Anuluj"
                                )
                            )
                            // The menu is dismissed right after launching, so it does not stay
                            // open behind the resign screen.
                            dismiss()
                        }
                    )
                )
                show(supportFragmentManager, "OptionsMenuBottomDialog")
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * Applies the same outcomes as the two launchers, keyed by request code. LEAVE_CLUB with OK
     * closes with RESULT_OK, and LEAVE_CLUB with any other code re-checks the switch.
     * UNLINK_ACCOUNT with OK shows the success snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LEAVE_CLUB) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                binding.newsletterSwitch.isChecked = true
            }
        }
        if (requestCode == UNLINK_ACCOUNT && resultCode == Activity.RESULT_OK) {
            TSnackBarHelper.showPositive(
                snackBarBaseView(),
                getString(R.string.crm_unlink_user_success_format)
            )
        }
    }

    private fun observeViewModel() {
        // Drives only the progress bar; unlike showLoading and hideLoading it leaves the toolbar
        // as it is.
        viewModel.progressLiveData.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.ralmetraClubViewState.observe(this) {
            // Null states are skipped, so a cleared value causes no navigation.
            it ?: return@observe
            when (it) {
                is RalmetraClubViewModel.RalmetraClubViewState.LinkAccount -> startActivity(
                    LinkAccountActivityV6.newIntent(context)
                )

                is RalmetraClubViewModel.RalmetraClubViewState.LinkAccountSummary -> startActivity(
                    LinkAccountSummaryActivityV6.newIntent(context, it.email)
                )

                is RalmetraClubViewModel.RalmetraClubViewState.LinkedAccount -> {
                    // A linked account opens the linking screen with its email through the
                    // launcher, so an OK return is confirmed by the snackbar.
                    unlinkAccountLauncher.launch(
                        LinkAccountActivityV6.newIntent(context, it.email)
                    )
                }

                is RalmetraClubViewModel.RalmetraClubViewState.UserIsNotInCrm -> {
                    // Comparing with false sends a null isCrm to the else branch. For example,
                    // isCrm false closes this screen and opens the CRM screen, while true or null
                    // just reveals the toolbar.
                    if (it.isCrm == false) {
                        // finish only marks the activity for closing, so it is still a usable
                        // context for starting the CRM screen next.
                        finish()
                        CrmActivityV6.startActivity(this)
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * showLoading and hideLoading toggle the progress bar and the toolbar in opposite directions,
     * so after either call exactly one of the two is visible.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.toolbar.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE
    }

    /**
     * Returns the first child of the window's content frame, the root of the layout shown as
     * content, as the anchor for TSnackBarHelper.
     */
    override fun snackBarBaseView(): View {
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        return content.getChildAt(0)
    }
}
