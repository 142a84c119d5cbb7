package co.lorralor.pointsavatar.friends.view

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.composeTexts
import co.lorralor.pointsavatar.enterAvatarModule
import co.lorralor.pointsavatar.registerPlayer
import co.lorralor.pointsavatar.skipGuidesAndOpenTab
import co.lorralor.pointsavatar.tapComposeText
import org.json.JSONArray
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
 * A player invites one of the players the game suggests: the suggested list (players who show in searches, by nick)
 * offers each an "add" button; the one tapped turns to "invitation sent", and the game's server now holds the
 * invitation (the player sees that one as invited); the other (who invited the player) is left as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class InviteSuggestedFriendTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerInvitesASuggestedPlayer() {
        api.overHttps()
        val login = signIn()
        registerPlayer(api, login.authTokenV5, "anna_gra")
        val screen = enterAvatarModule()
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_friends)
        runUntil { screen.getString(R.string.friends_empty_friends_list_button) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.friends_empty_friends_list_button))

        val add = screen.getString(R.string.friends_add_notification)
        runUntil { screen.composeTexts().containsAll(listOf("kasia_gra", "ola_b", add)) }
        screen.tapComposeText(add, inRowOf = "kasia_gra")
        runUntil { screen.getString(R.string.friends_added_notification) in screen.composeTexts() }

        val suggested = api.call("GET", "argame/api/v1/friends/suggested", token = login.authTokenV5) as JSONArray
        val status = (0 until suggested.length()).map(suggested::getJSONObject).associate { it.getString("nick") to it.getString("friendshipStatus") }
        assertEquals(mapOf("kasia_gra" to "InvitationSent", "ola_b" to "InvitationNotAccepted"), status)
    }
}
