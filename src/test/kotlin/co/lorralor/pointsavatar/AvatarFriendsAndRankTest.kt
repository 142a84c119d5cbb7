package co.lorralor.pointsavatar

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * A player of the game (registered from another device) enters the avatar module: the game's sign-in lets them in,
 * the ranking shows this month's podium of the players who show in rankings (not the one who hides, with more
 * points), and with no friends yet the friends tab shows its empty list, whose button leads to the players suggested.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AvatarFriendsAndRankTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerSeesTheRankingAndIsLedFromNoFriendsToSuggestedPlayers() {
        api.overHttps()
        val login = signIn()
        registerPlayer(api, login.authTokenV5, "anna_gra")
        val screen = enterAvatarModule(login)
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_rank)
        runUntil { "410" in screen.composeTexts() }
        assertTrue("300" in screen.composeTexts())
        assertFalse("500" in screen.composeTexts())

        screen.tapComposeText(screen.getString(R.string.bottom_bar_friends))
        runUntil { screen.getString(R.string.friends_empty_friends_list_button) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.friends_empty_friends_list_button))
        runUntil { screen.getString(R.string.friends_suggested_friends) in screen.composeTexts() }
    }
}
