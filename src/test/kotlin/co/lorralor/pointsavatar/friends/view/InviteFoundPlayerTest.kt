package co.lorralor.pointsavatar.friends.view

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.composeTexts
import co.lorralor.pointsavatar.enterAvatarModule
import co.lorralor.pointsavatar.registerPlayer
import co.lorralor.pointsavatar.skipGuidesAndOpenTab
import co.lorralor.pointsavatar.tapComposeText
import co.lorralor.pointsavatar.typeComposeText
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
 * A player looks for another by nick (the find-friends field of the suggested players' screen): the players whose nick
 * holds the text show; the one tapped opens their profile, whose "add" invites them; the profile then says the
 * invitation went, and the game's server holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class InviteFoundPlayerTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerFindsAnotherByNickAndInvitesThemFromTheProfile() {
        api.overHttps()
        val login = signIn()
        registerPlayer(api, login.authTokenV5, "anna_gra")
        val screen = enterAvatarModule()
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_friends)
        runUntil { screen.getString(R.string.friends_empty_friends_list_button) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.friends_empty_friends_list_button))
        val add = screen.getString(R.string.friends_add_notification)
        runUntil { add in screen.composeTexts() }

        // the players found show with no "add" of their own: a tap opens the profile
        screen.typeComposeText("kasia")
        runUntil { "kasia_gra" in screen.composeTexts() && add !in screen.composeTexts() }
        screen.tapComposeText("kasia_gra")
        runUntil { screen.getString(R.string.add_friend_button) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.add_friend_button))
        runUntil { screen.getString(R.string.after_adding_message) in screen.composeTexts() }

        val found = api.call("GET", "argame/api/v1/friends/search?UserNick=kasia", token = login.authTokenV5) as JSONArray
        assertEquals("InvitationSent", found.getJSONObject(0).getString("friendshipStatus"))
    }
}
