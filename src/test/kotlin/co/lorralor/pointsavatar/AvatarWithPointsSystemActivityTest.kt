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

/**
 * A shop user who plays the game opens the avatar module's link: the app loads the user's partner token and its
 * dashboard's action hands it over to the module, whose sign-in to the game server (the stand-in, through the HTTPS
 * tunnel) takes it: the module greets the player by their nick (not a newcomer's terms) and offers its guides; past
 * them, the top bar shows the player's points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class AvatarWithPointsSystemActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerOpensTheModulesLinkAndIsSignedInToTheGame() {
        api.overHttps()
        signIn("kasia@example.com", "Kasia123!")
        val screen = enterAvatarModule()
        val skip = screen.getString(R.string.authenticated_user_greetings_screen_skip_guides_button)
        runUntil { screen.composeTexts().let { skip in it && screen.getString(R.string.authenticated_user_login_greeting) + " kasia_gra!" in it } }
        screen.tapComposeText(skip)
        runUntil { "340" in screen.composeTexts() }
    }
}
