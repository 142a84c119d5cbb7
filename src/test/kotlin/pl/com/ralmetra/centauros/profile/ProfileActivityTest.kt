package pl.com.ralmetra.centauros.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/** The profile screen of a signed-in user loads and shows the shop's user; its last row (the app's rating) is reached and opens the store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProfileActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheSignedInUser() {
        signIn()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { texts(profile.window.decorView).any { "Anna" in it } }
        assertTrue(profile.supportFragmentManager.fragments.any { it is ProfileFragment })

        // the list's last row, scrolled wholly onto the screen as a user does, opens the app's page in the store
        runUntil { scrollTo(profile.findViewById<RecyclerView>(R.id.profile_rv)!!, "Jak oceniasz aplikację") }
        tapText(profile.window.decorView, "Jak oceniasz aplikację")
        assertEquals("market://details?id=pl.com.ralmetra.centauros", nextStartedScreen().dataString)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
