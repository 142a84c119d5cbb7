package co.lorralor.pointsavatar

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * A shop user who has no player of the game yet enters the avatar module from the app: the game's sign-in answers
 * that a registration is needed, so the module shows its terms, then the registration form. A nick another player
 * has is refused while it is typed; a free one is registered with the privacy option chosen (the others left off), and the module greets
 * the new player by the nick. The game's server (the stand-in, through the HTTPS tunnel) now holds the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class AvatarRegistrationTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aNewPlayerRegistersWithAFreeNickAndIsGreetedByIt() {
        api.overHttps()
        val login = signIn()
        val screen = enterAvatarModule()
        screen.acceptTerms()

        screen.typeComposeText("kasia_gra")
        runUntil { screen.getString(R.string.registration_nickname_already_exists) in screen.composeTexts() }
        screen.registerNick("anna_gra", R.string.show_in_rank_checkbox)

        val player = api.call("GET", "argame/api/v1/user", token = login.authTokenV5) as JSONObject
        assertEquals("anna_gra", player.getString("nick"))
        val agreements = player.getJSONObject("agreements")
        assertEquals(listOf(true, false, false), listOf("showMeInRanking", "showMeOnMap", "showMeInSearch").map(agreements::getBoolean))
    }
}
