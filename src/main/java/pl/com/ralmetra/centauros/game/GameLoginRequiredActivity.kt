/*
 * Asks the user to log in before joining a game, showing a fixed message through the base class. A
 * successful login returns RESULT_OK and closes the screen. If the user is already logged in but
 * isCrm is false, onCreate opens the CRM-required screen with request code 2. When that screen
 * returns, this one finishes whatever the result.
 */
package pl.com.ralmetra.centauros.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class GameLoginRequiredActivity : Hilt_GameLoginRequiredActivity() {

    private val analyticsTitle = "Wymagane Logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            "",
            "Aby dołączyć do gry \"Czujesz klimat\", zaloguj się bądź utwórz nowe konto."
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
        // Request code 2 is the CRM-required screen started in onCreate, and the result code is
        // not checked.
        if (requestCode == 2) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including after recreation, so the CRM screen can be launched
        // again.
        if(loginHelper.isLoged && !loginHelper.isCrm){
            startActivityForResult(CrmRequiredActivity.prepareIntent(this), 2)
        }
    }

    companion object {}
}
