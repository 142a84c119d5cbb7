package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.acceptTerms
import co.lorralor.pointsavatar.composeTexts
import co.lorralor.pointsavatar.enterAvatarModule
import co.lorralor.pointsavatar.registerNick
import co.lorralor.pointsavatar.skipGuidesAndOpenTab
import co.lorralor.pointsavatar.tapComposeText
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.com.ralmetra.centauros.host.ShadowStartingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * A shop user registers as a player in the module (never checked in at a shop yet); once the avatar engine's scene has
 * loaded, the top bar shows the player's stats; a tap on their own avatar there opens their profile, whose privacy
 * button opens the privacy options (cancelled: back to the profile) and whose edit-avatar button the avatar's 3D view.
 * Texts measure as on a phone (native graphics): both buttons share one row, each on screen with its width.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class OwnProfileOfNewPlayerTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aNewPlayerOpensTheirProfileAndFromItThePrivacyOptionsAndTheAvatar() {
        api.overHttps()
        signIn()
        val screen = enterAvatarModule()
        screen.acceptTerms()
        screen.registerNick("nowy_gracz")
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_friends)
        runUntil { screen.getString(R.string.friends_empty_friends_list_button) in screen.composeTexts() }
        runUntil { "0" in screen.composeTexts() } // the top bar: the new player's points and friends
        // the top bar's avatar: the first after the friends list (an invitation's row shows one too)
        screen.tapComposeText("Default Avatar", inRowOf = screen.getString(R.string.friends_empty_friends_list_button))
        runUntil { "nowy_gracz" in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.user_details_privacy_button_title))
        runUntil { screen.getString(R.string.show_in_rank_checkbox) in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.cancel))
        runUntil { screen.getString(R.string.show_in_rank_checkbox) !in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.user_details_edit_avatar_button_title))
        runUntil { screen.mUnityPlayer.frameLayout.isAttachedToWindow }
        assertFalse("nowy_gracz" in screen.composeTexts())
    }
}
