/*
 * Posts five answers for the signed-in user straight to the game's Answers endpoint, so that no
 * game screen runs. It then opens the ranking and winner screens from a card in the LOSING state
 * and checks what they show: the user's place, points and mean time, the leader's row, and the
 * prize with the account's e-mail.
 */
package pl.com.ralmetra.centauros.gtp

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * After a round (three prices right, one missed, one out of time) the ranking shows the user's place among the
 * players by points, their points and mean answer time, and lists the players; the winner's screen shows the
 * game's prize for the user's e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GtpRankingActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun rankingPlacesTheUserByPoints() {
        val token = signIn().authTokenV5!!
        // Every answer takes 4000 ms, so the mean time is 4000 ms whatever the mix, shown as 4.0
        // seconds.
        fun answer(productId: Int, price: Double, inTime: Boolean) =
            JSONObject(mapOf("estimatedPrice" to price, "isAnsweredInTime" to inTime, "productId" to productId, "timeToAnswer" to 4000))
        // Products 101 to 103 are the three right prices; 201 is the miss, and 202 is sent with
        // isAnsweredInTime false. The ranking expects 300 points from them.
        api.call("POST", "game/api/GuessThePriceMobile/gtp-2026-12/Answers", JSONArray(listOf(answer(101, 19.99, true),
            answer(102, 24.49, true), answer(103, 12.99, true), answer(201, 99.99, true), answer(202, 11.99, false))), token)

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val card = GtPDashboardElement("gtp-card", null, null, GtpGameState.LOSING, "gtp-2026-12", null, null, "Rozgryź cenę!", null, null)
        val ranking = Robolectric.buildActivity(GtpRankingActivity::class.java, GtpRankingActivity.prepareIntent(app, card)).setup().get()
        // Place 2 puts the user below the leader, whose row with 380 points is checked next.
        // runUntil waits because the place comes from the server after setup.
        runUntil { ranking.findViewById<TextView>(R.id.place_number)!!.text.toString() == "2." }
        assertEquals("300", ranking.findViewById<TextView>(R.id.points)!!.text.toString())
        assertEquals("4.0", ranking.findViewById<TextView>(R.id.avg_time)!!.text.toString())
        runUntil { ranking.shownTexts().containsAll(listOf("Kasia", "380")) } // the leader's row

        // The winner screen is built from the same card and must show the account's e-mail and the
        // prize value 50.
        val winner = Robolectric.buildActivity(GtpWinnerActivity::class.java, GtpWinnerActivity.prepareIntent(app, card)).setup().get()
        runUntil { "anna@example.com" in winner.shownTexts() }
        assertTrue("50" in winner.shownTexts())
    }
}
