package pl.com.ralmetra.centauros.settings

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.enums.EditType
import pl.com.ralmetra.centauros.settings.fragments.SettingsEditContactDataFragment
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SettingsVibrateAndSoundActivity

/**
 * The settings' option screens: the dark theme chosen is the app's night mode and stays chosen; the sound switch
 * turned off says so and is still off when the screen opens again; the phone identification of a user whose phone
 * is not confirmed is locked, and its alert leads to the contact data form; with her phone confirmed there by the SMS
 * code, the form saves it and closes, her data shows it, and the phone identification opens to her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsOptionScreensTest {
    @get:Rule val api = StandInApi()

    @Test
    fun theOptionsAreKept() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dark = Robolectric.buildActivity(SettingsDarkModeActivity::class.java, SettingsDarkModeActivity.newIntent(context)).setup().get()
        scrollAndTap(dark.findViewById(R.id.dm_card_view)!!)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val darkAgain = Robolectric.buildActivity(SettingsDarkModeActivity::class.java, SettingsDarkModeActivity.newIntent(context)).setup().get()
        assertTrue(darkAgain.findViewById<CompoundButton>(R.id.dark_mode_rb)!!.isChecked)

        fun sound() = Robolectric.buildActivity(SettingsVibrateAndSoundActivity::class.java, SettingsVibrateAndSoundActivity.newIntent(context)).setup().get()
        val first = sound()
        first.findViewById<CompoundButton>(R.id.sound_switch)!!.isChecked = false
        waitFor { first.getString(R.string.settings_switch_off) in first.shownTexts() }
        assertFalse(sound().findViewById<CompoundButton>(R.id.sound_switch)!!.isChecked)

        signIn()
        val phone = Robolectric.buildActivity(PhoneIdentityActivity::class.java, PhoneIdentityActivity.prepareIntent(context)).setup().get()
        waitFor { phone.findViewById<View>(R.id.verification_alert)!!.isShown && !phone.findViewById<View>(R.id.switcher)!!.isEnabled }
        scrollAndTap(phone.findViewById(R.id.verification_alert)!!)
        val next = generateSequence { shadowOf(phone).nextStartedActivity }.first { it.component!!.className == SettingsEditDataActivityRedesign::class.java.name }
        assertEquals(EditType.CONTACT.ordinal, next.getIntExtra(SettingsEditDataActivityRedesign.EDIT_TYPE, -1))

        // there she gives her number and confirms it by the SMS code: the phone identification opens to her
        val form = Robolectric.buildActivity(SettingsEditDataActivityRedesign::class.java, next).setup().get()
        waitFor { form.findViewById<RalmetraInput>(R.id.email)!!.getTextValue() == "anna@example.com" && form.findViewById<View>(R.id.phone)!!.isShown }
        form.findViewById<RalmetraInput>(R.id.phone)!!.getEditText().setText("600100300")
        scrollAndTap(form.findViewById(R.id.save)!!)
        val contact = form.supportFragmentManager.fragments.first { it is SettingsEditContactDataFragment }
        fun code() = (contact.childFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view
        waitFor { code()?.findViewById<View>(R.id.verification_code)?.isShown == true && !code()!!.findViewById<View>(R.id.progress)!!.isShown }
        code()!!.findViewById<VerificationCodeView>(R.id.verification_code)!!.let { assertTrue(it.isOnScreen()); it.setCode(((api.state("smsCodes") as Map<*, *>).values.single() as Array<*>)[1] as String) }
        scrollAndTap(code()!!.findViewById(R.id.verification_code_button)!!)
        waitFor { code()?.findViewById<View>(R.id.success_verification_button)?.isShown == true }
        scrollAndTap(code()!!.findViewById(R.id.success_verification_button)!!)
        // the form saves her number and closes; her data shows it in the "Telefon" row
        waitFor { form.isFinishing }
        val data = Robolectric.buildActivity(SettingsPersonalDataActivityRedesign::class.java, SettingsPersonalDataActivityRedesign.prepareIntent(context, false)).setup().get()
        waitFor { data.shownTexts().let { "Telefon" in it && it.any { t -> t.endsWith("600 100 300") } } }
        val confirmed = Robolectric.buildActivity(PhoneIdentityActivity::class.java, PhoneIdentityActivity.prepareIntent(context)).setup().get()
        waitFor { !confirmed.findViewById<View>(R.id.verification_alert)!!.isShown && confirmed.findViewById<View>(R.id.switcher)!!.isEnabled }
    }
}
