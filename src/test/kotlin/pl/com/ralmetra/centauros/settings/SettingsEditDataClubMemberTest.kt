/*
 * Walks a club member through the personal data form. She signs in, the test waits until
 * loginHelper reports isCrm and only then builds the form, whose birthday field must be visible.
 * Saving with no date must show the empty-date error, and the user record must still lack
 * dateOfBirth. After a date and the male option are given, saving closes the screen, and the user
 * record read back from the shop holds both.
 */
package pl.com.ralmetra.centauros.settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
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
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.enums.EditType

/**
 * A club member's personal data: the form asks for her birth date (saving without one shows the rule's error and
 * sends nothing); she gives it and picks her sex, and the shop holds both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsEditDataClubMemberTest {
    @get:Rule val api = StandInApi()

    @Test
    fun savesTheBirthDateAndSex() {
        val loginHelper = signIn("kasia@example.com", "Kasia123!") // a member who never gave her birth date
        val token = loginHelper.authTokenV5
        // The form is built only after isCrm turns true, since it is the club member's form that
        // asks for the birth date.
        waitFor { loginHelper.isCrm }
        val intent = SettingsEditDataActivityRedesign.prepareIntent(ApplicationProvider.getApplicationContext(), EditType.PERSONAL)
        val screen = Robolectric.buildActivity(SettingsEditDataActivityRedesign::class.java, intent).setup().get()
        val birthday = screen.findViewById<RalmetraInput>(R.id.birthday)!!
        // Waiting for the loaded name means the profile has filled the form before the first save.
        waitFor { screen.findViewById<RalmetraInput>(R.id.name)!!.getTextValue() == "Katarzyna" }
        assertEquals(View.VISIBLE, birthday.visibility)

        scrollAndTap(screen.findViewById(R.id.save)!!)
        waitFor { screen.getString(R.string.error_crm_empty_field_date) in screen.shownTexts() }
        // A missing key, not an empty value, shows that the failed save sent nothing.
        assertEquals(false, user(token).has("dateOfBirth"))

        // The date is typed day-month-year but read back year-month-day, and take(10) keeps only
        // the date part of a longer value, e.g. 1990-03-15T00:00:00 becomes 1990-03-15.
        birthday.setValue("15-03-1990")
        scrollAndTap(screen.findViewById(R.id.male)!!)
        scrollAndTap(screen.findViewById(R.id.save)!!)
        waitFor { screen.isFinishing }
        val saved = user(token)
        assertEquals("1990-03-15", saved.getString("dateOfBirth").take(10))
        // The male option is read back as the string "0" in the record's sex field.
        assertEquals("0", saved.getString("sex"))
    }

    private fun user(token: String) = api.call("GET", "usr/api/user", token = token) as JSONObject
}
