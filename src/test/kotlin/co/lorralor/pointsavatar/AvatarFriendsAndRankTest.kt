package co.lorralor.pointsavatar

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * A shop user who plays the game enters the avatar module: the ranking shows this month's podium of the players who
 * show in rankings (not the one who hides, with more points); the friends tab lists the player's friend, whose profile
 * removes them from the friends (its "already friends" button, then the sheet's confirmation). The game's server then
 * holds no friend of the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class AvatarFriendsAndRankTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerSeesTheRankingAndRemovesTheirFriend() {
        api.overHttps()
        val login = signIn("kasia@example.com", "Kasia123!")
        val screen = enterAvatarModule()
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_rank)
        runUntil { "410" in screen.composeTexts() }
        assertTrue("300" in screen.composeTexts())
        assertFalse("500" in screen.composeTexts())

        screen.tapComposeText(screen.getString(R.string.bottom_bar_friends))
        runUntil { screen.composeTexts().let { "ola_b" in it && "kasia_gra" !in it } } // the friends list, the ranking gone
        screen.tapAfterComposeText("2") // the friend's avatar, beside their ranking place
        runUntil { screen.getString(R.string.already_friend_button) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.already_friend_button))
        runUntil { screen.getString(R.string.delete_friend_sheet_button) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.delete_friend_sheet_button))
        runUntil { screen.getString(R.string.after_friend_delete_message) in screen.composeTexts() }

        assertEquals(0, (api.call("GET", "argame/api/v1/friends", token = login.authTokenV5) as JSONArray).length())
    }
}
