/*
 * Holds three tests that share one path through the profile. Each signs in, opens ProfileActivity,
 * waits for a phone row button and taps it. Each then finds the PhoneVerificationDialogFragment in
 * ProfileFragment's child fragment manager and works on that dialog's view. The wrong-code test
 * enters a six-digit code and reads the error under the code field. The other two type a number
 * key by key and read the smsCodes state, which the StandInApi rule keeps per user id.
 */
package pl.com.ralmetra.centauros.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView
import pl.com.ralmetra.centauros.redesign23.RalmetraInput

/** Her unconfirmed phone, verified from the profile's row: a code other than the one the shop sent gets the shop's words. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProfilePhoneWrongCodeTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aWrongSmsCodeGetsTheShopsWords() {
        signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The verify row is tapped only once it is shown, because the profile's user data arrives
        // after setup.
        waitFor { profile.findViewById<View>(R.id.verify_button)?.isShown == true }
        scrollAndTap(profile.findViewById(R.id.verify_button)!!)
        val fragment = profile.supportFragmentManager.fragments.first { it is ProfileFragment }
        // sheet() looks the dialog up again on every call and gives null until the fragment is
        // added and has a view, so waitFor can poll it.
        fun sheet() = (fragment.childFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view
        // The code field must be shown and the progress indicator hidden, so the code is entered
        // after the sending step has ended.
        waitFor { sheet()?.findViewById<View>(R.id.verification_code)?.isShown == true && !sheet()!!.findViewById<View>(R.id.progress)!!.isShown }
        val code = sheet()!!.findViewById<VerificationCodeView>(R.id.verification_code)!!
        // A code made of zeros is entered, which is not the code the shop sent, so the check must
        // fail.
        code.setCode("000000")
        scrollAndTap(sheet()!!.findViewById(R.id.verification_code_button)!!)
        // The error view is found inside the VerificationCodeView, because that view shows the
        // error under its own field.
        val error = code.findViewById<TextView>(R.id.error_text_view)!!
        waitFor { error.isShown }
        // The text must match exactly, which shows the shop's message is displayed rather than a
        // text of the app.
        assertEquals("Nieprawidłowy kod SMS", error.text.toString())
    }
}

/** Her phone changed from the profile's row: the new number typed digit by digit, as on a phone's keyboard, is sent for its SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProfilePhoneChangeTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aNewNumberTypedKeyByKeyIsSent() {
        val login = signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { profile.findViewById<View>(R.id.change_number_and_verify)?.isShown == true }
        scrollAndTap(profile.findViewById(R.id.change_number_and_verify)!!)
        val fragment = profile.supportFragmentManager.fragments.first { it is ProfileFragment }
        fun sheet() = (fragment.childFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view
        waitFor { sheet()?.findViewById<View>(R.id.phone_ralmetra_input)?.isShown == true }
        // The EditText is taken from inside RalmetraInput, so the inserts below go through the
        // same field the keyboard writes to.
        val edit = sheet()!!.findViewById<RalmetraInput>(R.id.phone_ralmetra_input)!!.getEditText()
        "600100200".forEach { edit.text!!.insert(edit.selectionStart, "$it") } // each key at the cursor, as the keyboard puts it
        val send = sheet()!!.findViewById<View>(R.id.verify_button)!!
        assertTrue("send stays disabled at \"${edit.text}\"", send.isEnabled) // a tap on a disabled button does nothing
        scrollAndTap(send)
        waitFor { sheet()!!.findViewById<View>(R.id.verification_code)!!.isShown }
        // The smsCodes state maps the user id to an array whose first element is the number the
        // code went to. For example, "600100200" typed without a prefix is stored as
        // "+48600100200".
        assertEquals("+48600100200", ((api.state("smsCodes") as Map<*, *>)[login.userId] as Array<*>)[0])
    }
}

/** Her new number typed without the country code and its SMS code asked for again: the shop sends a new code to the same number. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProfilePhoneCodeAgainTest {
    @get:Rule val api = StandInApi()

    @Test
    fun theCodeAskedForAgainGoesToTheSameNumber() {
        val login = signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { profile.findViewById<View>(R.id.change_number_and_verify)?.isShown == true }
        scrollAndTap(profile.findViewById(R.id.change_number_and_verify)!!)
        val fragment = profile.supportFragmentManager.fragments.first { it is ProfileFragment }
        fun sheet() = (fragment.childFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view
        waitFor { sheet()?.findViewById<View>(R.id.phone_ralmetra_input)?.isShown == true }
        val edit = sheet()!!.findViewById<RalmetraInput>(R.id.phone_ralmetra_input)!!.getEditText()
        "600100200".forEach { edit.text!!.insert(edit.selectionStart, "$it") }
        scrollAndTap(sheet()!!.findViewById(R.id.verify_button)!!)
        waitFor { sheet()!!.findViewById<View>(R.id.verification_code)!!.isShown }
        // sent() reads the array stored for this user at the time of the call, not a cached copy.
        fun sent() = (api.state("smsCodes") as Map<*, *>)[login.userId] as Array<*>
        val first = sent()
        scrollAndTap(sheet()!!.findViewById(R.id.verification_code_message)!!)
        // The arrays are compared by identity. A repeated request stores a new array, and the wait
        // notices it even when the array holds the same number.
        waitFor { sent() !== first }
        // The new array's first element is still the full number with the +48 prefix, so the
        // repeated code goes to the same phone.
        assertEquals("+48600100200", sent()[0])
    }
}
