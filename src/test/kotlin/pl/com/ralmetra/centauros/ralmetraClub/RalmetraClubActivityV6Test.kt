package pl.com.ralmetra.centauros.ralmetraClub

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/**
 * The loyalty club's screen opens for a club member (the shop's loyalty profile says so) instead of sending her to join;
 * its membership switch is on, and turning it off asks her to confirm leaving the club.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraClubActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun opensForAMember() {
        signIn()
        val club = Robolectric.buildActivity(RalmetraClubActivityV6::class.java).setup().get()
        waitFor { club.findViewById<View>(R.id.toolbar)?.visibility == View.VISIBLE }
        assertFalse(club.isFinishing)
        club.findViewById<SwitchCompat>(R.id.newsletter_switch)!!.isChecked = false
        assertEquals(RalmetraClubResignActivityV6::class.java.name, nextStartedScreen().component!!.className)
    }
}
