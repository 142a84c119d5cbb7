package pl.com.ralmetra.centauros.ralmetraGo

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityInitialRalmetraGoBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGpsActivity
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import timber.log.Timber

/**
 * Entry screen for Ralmetra Go. The user must be logged in, then be a CRM member, then pass the
 * open-shop check. If any step fails, the flow stops and this activity is closed by a dialog or a
 * callback.
 */
@AndroidEntryPoint
class InitialRalmetraGoActivity : Hilt_InitialRalmetraGoActivity<RalmetraGoViewModel, ActivityInitialRalmetraGoBinding>() {
    override val viewModelClass: Class<RalmetraGoViewModel>
        get() = RalmetraGoViewModel::class.java

    override val analyticsName: String
        get() = "Ralmetra Go"

    @Inject
    lateinit var userDao: UserDao

    private var isInCrmFromApi = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityInitialRalmetraGoBinding.inflate(inflater)

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)

        Timber.v("initRalmetraGo activityCrated")
        initRalmetraGoProcess()
    }

    private fun initRalmetraGoProcess() {
        Timber.v("initRalmetraGoProcess $this")
        // Not logged in: the login dialog is shown and no later check runs.
        if (!loginHelper.isLoged) {
            userNotLogin()
            return
        } else {
            Timber.v("initRalmetraGoProcess 1 loginHelper.isCrm${loginHelper.isCrm} isInCrmFromApi=$isInCrmFromApi")
            if (loginHelper.isCrm || isInCrmFromApi) {
                // A false result stops the flow here. The helper gets finish() as a callback so it
                // can close this screen.
                if (!viewModel.ralmetraGoHelper.checkCurrentShopsOpenOk({ finish() }, supportFragmentManager)) {
                    return
                }

                var lastOperationTime: Date? = viewModel.ralmetraGoHelper.lastOperationTime
                if (lastOperationTime != null) {
                    // diffMinutes uses integer division, so 30 min 59 s gives 30 and does not
                    // count as over 30. A null time means there was no earlier operation, so the
                    // flow starts directly.
                    val dateDiff: Long = Date().time - lastOperationTime.time
                    val diffMinutes = dateDiff / (60 * 1000)

                    Timber.v("initRalmetraGoProcess lastOperationTime=$diffMinutes min")

                    // A session idle for more than 30 minutes is closed before starting again
                    if (diffMinutes > 30) {
                        // The old session must be closed before a new one starts. This screen
                        // therefore stays open until the LiveData emits.
                        ralmetraGoHelper.finishRalmetraGo().observe(this) {
                            startProcess()
                        }
                    } else {
                        startProcess()
                    }

                } else {
                    startProcess()
                }
            } else {
                userNoCRM()
                return
            }
        }
        Timber.v("initRalmetraGoProcess end")
    }

    /**
     * When a shop is already known, the flow skips the GPS step and opens the scanner. Otherwise the
     * splash comes before the GPS step until the user chose not to see it again. This screen always
     * finishes, so it never stays in the back stack.
     */
    private fun startProcess() {
        if (viewModel.ralmetraGoHelper.shopInformation != null) {
            startActivity(ScannerRGoActivity.prepareScannerIntent(context, 0))
        } else if (viewModel.preferencesHelper.ralmetraGoSplashOpen) {
            startActivity(RalmetraGoSplashActivity.prepareIntent(context))
        } else {
            startActivity(RalmetraGoGpsActivity.prepareIntent(context))
        }
        finish()
    }

    private fun userNoCRM() {
        val dialog = CrmRequiredBottomDialog()
        // Every outcome of the dialog closes the activity it is attached to.
        dialog.setSuccess {
            dialog.activity?.finish()
        }
        dialog.setFail {
            dialog.activity?.finish()
        }
        dialog.setBackPress {
            dialog.activity?.finish()
        }
        dialog.show(supportFragmentManager, "CrmRequiredBottomDialog")
    }

    private fun userNotLogin() {
        val dialog = LoginRequiredBottomDialog()
        dialog.setSuccess {
            dialog.activity?.finish()
        }
        dialog.setFail {
            dialog.activity?.finish()
        }
        dialog.setBackPress {
            dialog.activity?.finish()
        }
        dialog.show(supportFragmentManager, "LoginRequiredBottomDialog")
    }

    companion object {
        /**
         * The extra is put even when dashboardCardId is null.
         */
        fun prepareIntent(context: Context, dashboardCardId: String? = null): Intent {
            return Intent(context, InitialRalmetraGoActivity::class.java).apply {
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }
        }

        /**
         * RalmetraGoNoCrmActivity.onActivityResult matches results against this request code.
         */
        const val INITIAL_RALMETRA_GO_CRM = 134
    }
}
