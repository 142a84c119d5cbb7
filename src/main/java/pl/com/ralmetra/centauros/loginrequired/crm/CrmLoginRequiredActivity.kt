/*
 * Login-required screen for CRM, started with a scene transition and carrying an optional
 * dashboard card id. Once login succeeds, it may open CrmActivityV6, depending on loginHelper, and
 * then closes itself.
 */
package pl.com.ralmetra.centauros.loginrequired.crm

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class CrmLoginRequiredActivity :
    Hilt_CrmLoginRequiredActivity() {

    companion object {
        fun prepareIntent(context: Context, dashboardCardId: String? = null): Intent {
            return Intent(context, CrmLoginRequiredActivity::class.java).also {
                // The extra is written even when the id is null, so a reader of
                // "DASHBOARD_CARD_ID" gets null both when the extra is absent and when it was
                // passed as null.
                it.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }
        }

        fun startActivity(activity: Activity, dashboardCardId: String? = null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivityWithTransition(prepareIntent(activity, dashboardCardId), options)
        }
    }

    override val analyticsName: String = "Crm wymagane logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            getString(R.string.crm_login_required_title),
            getString(R.string.crm_login_required_description)
        )
    }

    override fun onLoginSuccess() {
        // CrmActivityV6 is started only when isCrm is false. In every case this screen finishes
        // afterwards.
        if (!loginHelper.isCrm) {
            startActivity(Intent(this, CrmActivityV6::class.java))
        }
        finish()
    }
}
