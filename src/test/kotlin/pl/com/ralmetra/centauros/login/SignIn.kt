package pl.com.ralmetra.centauros.login

import android.view.View
import android.widget.EditText
import org.robolectric.Robolectric
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Signs a user in as a user does (the login screen: e-mail, password, the button) against the API stand-in
 * (a StandInApi rule must run); answers the app's LoginHelper once it holds the sign-in.
 */
fun signIn(email: String = "anna@example.com", password: String = "Haslo123!"): LoginHelper {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.emailInput)!!.setText(email)
    login.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
    login.findViewById<View>(R.id.confirmButton)!!.performClick()
    waitFor { login.loginHelper.isLoged }
    return login.loginHelper
}
