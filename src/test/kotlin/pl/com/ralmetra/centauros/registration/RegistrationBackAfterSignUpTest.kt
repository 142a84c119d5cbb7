package pl.com.ralmetra.centauros.registration

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.registration.activationlink.RegistrationActivationLinkFragment

/**
 * A new account sent to the shop: on the step that asks for the activation link (where the toolbar has no back
 * arrow), the phone's back button closes the registration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RegistrationBackAfterSignUpTest {
    @get:Rule val api = StandInApi()

    @Test
    fun backOnTheActivationLinkStepClosesTheRegistration() {
        val activity = register("ola@example.com", "NoweHaslo1")
        waitFor { activity.supportFragmentManager.fragments.any { it is RegistrationActivationLinkFragment } }

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
