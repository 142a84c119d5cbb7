package pl.com.ralmetra.centauros.settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.enums.EditType

/**
 * Editing the personal data: the form shows the user's data; a name over 50 characters shows the rule's error and
 * sends nothing; a changed name and surname of a user outside the club are saved to the shop and the screen
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsEditDataActivityRedesignTest {
    @get:Rule val api = StandInApi()

    @Test
    fun savesThePersonalData() {
        val loginHelper = signIn()
        val token = loginHelper.authTokenV5
        waitFor { loginHelper.isCrm } // the sign-in's profile load; a club member's form also asks for the birth date
        loginHelper.isCrm = false
        val intent = SettingsEditDataActivityRedesign.prepareIntent(ApplicationProvider.getApplicationContext(), EditType.PERSONAL)
        val screen = Robolectric.buildActivity(SettingsEditDataActivityRedesign::class.java, intent).setup().get()
        val name = screen.findViewById<RalmetraInput>(R.id.name)!!
        waitFor { name.getTextValue() == "Anna" && "Nowak" in screen.shownTexts() }

        name.setValue("A".repeat(51))
        scrollAndTap(screen.findViewById(R.id.save)!!)
        waitFor { screen.getString(R.string.name_error_to_long) in screen.shownTexts() }
        assertEquals("Anna", user(token).getString("firstName"))

        name.setValue("Joanna")
        screen.findViewById<RalmetraInput>(R.id.surname)!!.let { scrollOnScreen(it); assertTrue(it.isOnScreen()); it.setValue("Kowalska") }
        scrollAndTap(screen.findViewById(R.id.save)!!)
        waitFor { screen.isFinishing }
        val saved = user(token)
        assertEquals(listOf("Joanna", "Kowalska"), listOf(saved.getString("firstName"), saved.getString("lastName")))
    }

    private fun user(token: String) = api.call("GET", "usr/api/user", token = token) as JSONObject
}
