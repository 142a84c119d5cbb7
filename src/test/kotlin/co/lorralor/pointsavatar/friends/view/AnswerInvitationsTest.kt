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
 * A new player whom two players invited before they played: the friends tab shows the first invitation and their
 * count; confirming it makes that player a friend, and the next invitation takes its place; the list of all the
 * invitations (its "all" button) rejects that one. The game's server then holds one friend and no invitation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class AnswerInvitationsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerConfirmsOneInvitationAndRejectsTheOtherFromTheList() {
        api.overHttps()
        val login = signIn()
        registerPlayer(api, login.authTokenV5, "anna_gra")
        val screen = enterAvatarModule()
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_friends)

        runUntil { screen.composeTexts().containsAll(listOf("ola_b", " (2)")) }
        screen.tapComposeText(screen.getString(R.string.friends_button_confirm))
        runUntil { screen.composeTexts().containsAll(listOf("tomek_cichy", " (1)")) }
        screen.tapComposeText(screen.getString(R.string.friends_all_button))
        runUntil { screen.getString(R.string.friends_invitations_received) in screen.composeTexts() &&
            screen.composeTexts().count { it == "tomek_cichy" } == 2 }
        screen.tapComposeText(screen.getString(R.string.friends_button_reject))
        runUntil { screen.getString(R.string.friends_invitation_rejected) in screen.composeTexts() }

        fun nicks(path: String) = (api.call("GET", "argame/api/v1/$path", token = login.authTokenV5) as JSONArray)
            .let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("nick") } }
        assertEquals(listOf("ola_b"), nicks("friends"))
        assertEquals(emptyList<String>(), nicks("friends/requests"))
    }
}
