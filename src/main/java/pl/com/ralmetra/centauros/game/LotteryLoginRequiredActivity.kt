/*
 * Asks the user to log in before entering a lottery, showing a fixed message whose "\n" breaks it
 * into two lines. A successful login sets RESULT_OK and closes the screen. A user who is logged in
 * but not CRM is sent to the CRM-required screen with request code 2. When that screen returns,
 * this one finishes whatever the result. createIntent builds the intent callers use to open it.
 */
package pl.com.ralmetra.centauros.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class LotteryLoginRequiredActivity : Hilt_LotteryLoginRequiredActivity() {

    private val analyticsTitle = "Wymagane Logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            "",
            "Zaloguj się lub dołącz do Klubu Lumina i weź udział w loterii\n,,Potrząśnij na szczęście”"
        )
    }

    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override val analyticsName: String
        get() = analyticsTitle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used in onCreate; resultCode is ignored, so this screen closes
        // even if the CRM step was cancelled.
        if (requestCode == 2) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(loginHelper.isLoged && !loginHelper.isCrm){
            startActivityForResult(CrmRequiredActivity.prepareIntent(this), 2)
        }
    }

    companion object {
        /**
         * Adds no extras; the screen needs nothing but its class to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LotteryLoginRequiredActivity::class.java)
        }
    }
}
