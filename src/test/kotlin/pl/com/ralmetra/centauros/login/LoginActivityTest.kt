package pl.com.ralmetra.centauros.login

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.StandInApi

/** Sign-in: the login screen's form, sent to the shop's API, leaves the app signed in as the shop's user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LoginActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signsIn() {
        val loginHelper = signIn()
        assertEquals(1, loginHelper.userId)
    }
}
