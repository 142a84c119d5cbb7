/*
 * Opens ProfileActivity with no user signed in and checks both that it hands over to the
 * login-required screen and that it closes itself.
 */
package pl.com.ralmetra.centauros.profile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.loginrequired.profile.ProfileLoginRequiredActivity

/** The profile of a signed-out user: the screen hands over to the login-required screen and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProfileSignedOutTest {
    @get:Rule val api = StandInApi()

    @Test
    fun sendsASignedOutUserToSignIn() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Only the first activity started by the profile is checked, and it must be
        // ProfileLoginRequiredActivity.
        assertEquals(ProfileLoginRequiredActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        // isFinishing is true right after setup, so the profile closes itself rather than staying
        // under the login screen.
        assertTrue(profile.isFinishing)
    }
}
