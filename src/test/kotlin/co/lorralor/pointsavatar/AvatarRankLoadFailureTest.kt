package co.lorralor.pointsavatar

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/** The ranking's first page can't load (the connection is lost as the player opens the tab): the screen offers a retry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class AvatarRankLoadFailureTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aRankingThatFailsToLoadOffersARetry() {
        api.overHttps()
        signIn("kasia@example.com", "Kasia123!")
        val screen = enterAvatarModule()
        val skip = screen.getString(R.string.authenticated_user_greetings_screen_skip_guides_button)
        // The greeting must have rendered before its skip button can be found and tapped.
        runUntil { skip in screen.composeTexts() }
        screen.tapComposeText(skip)
        runUntil { screen.getString(R.string.bottom_bar_rank) in screen.composeTexts() }
        // The server is stopped only once the bottom bar shows, so the sign-in and greeting have
        // already loaded and only the ranking request fails.
        api.server.stop() // the connection is lost
        screen.tapComposeText(screen.getString(R.string.bottom_bar_rank))
        // The test passes once the retry button text appears among the screen's texts.
        runUntil { screen.getString(R.string.error_default_state_retry_button) in screen.composeTexts() }
    }
}
