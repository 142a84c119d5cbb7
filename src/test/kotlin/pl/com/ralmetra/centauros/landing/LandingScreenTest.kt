package pl.com.ralmetra.centauros.landing

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.registration.RegistrationActivity

/** The sign-in choice: the guest picks signing in or creating an account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LandingScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun theButtonsOpenSignInAndRegistration() {
        val screen = Robolectric.buildActivity(LandingScreenActivity::class.java).setup().get()
        // nextStartedActivity hands out the started intents in order and removes each one, so the
        // second check sees only the register button's intent.
        val started = shadowOf(screen)
        screen.binding.loginButton.performClick()
        // The component's class name names the started activity; an intent without a component
        // fails at !!.
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component!!.className)
        screen.binding.registerButton.performClick()
        assertEquals(RegistrationActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }
}
