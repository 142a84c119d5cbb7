package pl.com.ralmetra.centauros.registration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.login.LoginActivity

/** An account asked for an e-mail the shop knows (the e-mail-exists info, which the app's Remote Config turns on): the sign-in screen opens and says so. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RegistrationEmailExistsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aKnownEmailLeadsToSignIn() {
        val registration = register("anna@example.com", "InneHaslo7")
        val opened = nextStartedScreen(clock = true)
        assertEquals(LoginActivity::class.java.name, opened.component!!.className)
        assertTrue(registration.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        runUntil { "Error email exists" in login.shownTexts() }
    }
}
