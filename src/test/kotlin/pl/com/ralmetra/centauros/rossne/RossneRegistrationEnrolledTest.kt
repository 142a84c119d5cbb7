/*
 * Registers the user in the programme through the API first, with BORN_CHILD and a checked
 * required agreement, and only then opens the registration screen. The test waits until the view
 * model's state leaves Loading and then until the activity finishes. It expects the next started
 * screen to be RossneProfileActivity rather than a registration step.
 */
package pl.com.ralmetra.centauros.rossne

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity

/**
 * A member already in the programme opens its sign-up, and her profile comes at once (before the screen's steps show):
 * she is taken to her programme's profile, not through the sign-up again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneRegistrationEnrolledTest {
    @get:Rule val api = StandInApi()

    @Test
    fun opensHerProfile() {
        val login = signIn()
        api.call("POST", "users/${login.userId}/registerLoyalties",
            JSONObject("""{"rossne": {"kids": [$BORN_CHILD], "userAgreements": [{"required": true, "checked": true}]}}"""), login.authTokenV5)
        val screen = Robolectric.buildActivity(RossneRegistrationActivity::class.java,
            RossneRegistrationActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // Waiting past Loading before checking isFinishing keeps the test from judging the screen
        // before the profile has decided where it goes.
        waitFor { screen.viewModel.observeRossneState.value != RossneRegistrationViewModel.RossneState.Loading }
        runUntil { screen.isFinishing }
        assertEquals(RossneProfileActivity::class.java.name, nextStartedScreen().component?.className)
    }
}
