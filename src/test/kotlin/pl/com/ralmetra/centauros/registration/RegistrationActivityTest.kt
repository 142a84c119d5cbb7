package pl.com.ralmetra.centauros.registration

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.registration.activationlink.RegistrationActivationLinkFragment

/** A new account: e-mail, password and the required agreement, sent to the shop, which then signs the new user in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RegistrationActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun registersANewAccount() {
        val activity = register("jan@example.com", "NoweHaslo1")
        waitFor { activity.supportFragmentManager.fragments.any { it is RegistrationActivationLinkFragment } }

        val signIn = URL("http://localhost:${api.server.port()}/auth/token").openConnection() as HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.doOutput = true
        signIn.setRequestProperty("Content-Type", "application/json")
        signIn.outputStream.use { it.write("""{"userName":"jan@example.com","password":"NoweHaslo1"}""".toByteArray()) }
        assertEquals(200, signIn.responseCode)
    }
}

/** The registration form filled in and sent: the e-mail, the password and the required agreement. */
fun register(email: String, password: String): RegistrationActivity {
    val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.email_input)!!.setText(email)
    activity.findViewById<View>(R.id.confirm_button)!!.performClick()
    waitFor { activity.findViewById<View>(R.id.password_input) != null }
    activity.findViewById<EditText>(R.id.password_input)!!.setText(password)
    activity.findViewById<View>(R.id.confirm_button)!!.performClick()
    waitFor { (activity.findViewById<RecyclerView>(R.id.agreementsList)?.childCount ?: 0) == 2 }
    val agreements = activity.findViewById<RecyclerView>(R.id.agreementsList)!!
    agreements.getChildAt(0).findViewById<View>(R.id.title)!!.performClick()
    activity.findViewById<View>(R.id.confirmButton)!!.performClick()
    return activity
}
