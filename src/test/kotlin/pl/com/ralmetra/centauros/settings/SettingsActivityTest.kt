package pl.com.ralmetra.centauros.settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/**
 * Settings of a signed-in user show whose account it is: her name and e-mail, as the shop holds them; scrolled down as
 * a user does, "Moje dane" opens her data and Logout, confirmed, signs her out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheSignedInAccount() {
        val login = signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitFor { texts(settings.window.decorView).containsAll(listOf("Anna Nowak", "anna@example.com")) }

        tap(showing(settings.window.decorView, "Moje dane")!!)
        assertEquals(SettingsPersonalDataActivityRedesign::class.java.name, nextStartedScreen().component?.className)
        tap(settings.findViewById(R.id.logout)!!)
        fun confirm() = (settings.supportFragmentManager.findFragmentByTag("DIALOG") as? DialogFragment)?.dialog as? AlertDialog
        waitFor { confirm()?.isShowing == true }
        confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !login.isLoged }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun showing(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { showing(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps [view] as a user does: swiped onto the phone's screen, where it lies (a row's text: its clickable row). */
    private fun tap(view: View) {
        scrollOnScreen(view)
        assertTrue(view.isOnScreen())
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
    }
}
