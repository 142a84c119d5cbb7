package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.composeTexts
import co.lorralor.pointsavatar.enterAvatarModule
import co.lorralor.pointsavatar.playServicesMap
import co.lorralor.pointsavatar.skipGuidesAndOpenTab
import co.lorralor.pointsavatar.tapComposeText
import com.google.android.gms.maps.model.LatLng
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
 * A player stands by the shop on Marszałkowska (a phone with Play services and its GPS) and opens the module's map: it
 * shows the shops nearby (the info to check in at one shows) with her friend's pin at the shop where the friend checked in,
 * whose tap lists the friend; a tap on the shop's pin opens its sheet (its address, the AR games) and its check-in button
 * checks her in there, which the game's server keeps and the map knows once she comes back to it from another tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class MapShopCheckInTest {
    @get:Rule val api = StandInApi()

    @Test
    fun thePlayerSeesTheShopsAndHerFriendAndChecksInAtTheShop() {
        api.overHttps()
        val login = signIn("kasia@example.com", "Kasia123!")
        val map = playServicesMap(LatLng(52.2298, 21.0121))
        val screen = enterAvatarModule()
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_map)
        runUntil(20) { screen.getString(R.string.map_play_games_info_toast_title) in screen.composeTexts() } // the shops came
        val shop = LatLng(52.2297, 21.0122)
        runUntil { map.markers.count { it.first == shop } == 2 } // the shop's pin and the friends' checked in there

        map.tap(shop, first = true) // the friends' pin
        runUntil { screen.composeTexts().containsAll(listOf(screen.getString(R.string.map_bottomsheet_checkedin_users), "ola_b")) }
        map.tap(shop)
        runUntil { screen.composeTexts().containsAll(listOf("WARSZAWA", "Marszałkowska 10", "Catch the bubbles")) }
        screen.tapComposeText(screen.getString(R.string.map_bottomsheet_check_in))
        runUntil { screen.getString(R.string.map_bottomsheet_ar_games_checkin_confirmation) in screen.composeTexts() }
        val player = api.call("GET", "argame/api/v1/user", token = login.authTokenV5) as JSONObject
        assertEquals(listOf(1001, true), listOf(player.getInt("lastCheckInShopNumber"), player.getBoolean("isCheckedInShop")))

        screen.tapComposeText(screen.getString(R.string.bottom_bar_friends))
        runUntil { "ola_b" in screen.composeTexts() } // the friends list
        screen.tapComposeText(screen.getString(R.string.bottom_bar_map))
        runUntil { map.markers.count { it.first == shop } == 4 } // the map's pins again
        map.tap(shop)
        runUntil { screen.getString(R.string.map_bottomsheet_ar_games_checkin_confirmation) in screen.composeTexts() } // checked in there
    }
}
