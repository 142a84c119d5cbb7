/*
 * Plays one whole round of the price game as a club member, screen by screen. The start screen
 * takes the rules' consent and offers the warm-up's skip, and the game screen takes five prices on
 * its digit keys. The summary then reports the round, and its ranking button opens the contest's
 * open question. Progress on the server is read back through CardDetails: its gameState must reach
 * WaitingCompetitionAnswer after the fifth price and PotentiallyWon after the answer is sent.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Intent
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.runUntil

/**
 * "Guess the price" played through: the rules accepted (once ticked), the warm-up skipped, five prices typed on the game's keyboard
 * within the time, each product (its price left out) and "Dalej" on the phone's screen (native graphics: texts measure as on a phone), the summary of a round with every price right, and the contest question it opens, answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GtpGameActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun roundWithEveryPriceRightOpensTheContestQuestion() {
        val login = signIn()
        // The game is for club members only (the gate test covers the other case), so the round
        // waits until the sign-in's answers set isCrm.
        runUntil { login.isCrm }
        val token = login.authTokenV5!!
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val card = GtPDashboardElement("gtp-card", "#1E3C72", "#2A5298", GtpGameState.NEW_GAME, "gtp-2026-12", null, null,
            "Rozgryź cenę!", null, null)
        val start = Robolectric.buildActivity(GtpStartGameActivity::class.java, GtpStartGameActivity.prepareIntent(app, card)).setup().get()
        // The consent text arrives with the rules' link; until the box is ticked, the accept
        // button stays disabled, as the next line checks.
        runUntil { start.findViewById<TextView>(R.id.agreement_text)?.text?.contains("regulaminu") == true }
        assertFalse(start.findViewById<View>(R.id.accept_button)!!.isEnabled)
        start.findViewById<CheckBox>(R.id.agreement_check)!!.isChecked = true
        start.findViewById<View>(R.id.accept_button)!!.performClick()
        runUntil { start.findViewById<View>(R.id.skip)?.isShown == true }
        start.findViewById<View>(R.id.skip)!!.performClick()

        val game = Robolectric.buildActivity(GtpGameActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        // Index i holds the view of digit i, so a price character c maps to keys[c - '0']; for
        // example, '7' - '0' = 7.
        val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
        val next = game.findViewById<View>(R.id.nextProduct)!!
        // The prices are typed without a point, and their last two digits are the fraction: 949
        // stands for 9.49.
        for (price in listOf("1999", "2449", "1299", "949", "1199")) {
            // Each new product starts with "Dalej" disabled. Waiting for that state first keeps
            // the loop from typing the next price into the product just left.
            runUntil { !next.isEnabled }
            // A key must lie within the window as laid out, not merely exist, before it is tapped.
            price.forEach { game.findViewById<View>(keys[it - '0'])!!.also { key -> assertTrue(key.isOnScreen()) }.performClick() }
            runUntil { next.isEnabled }
            assertTrue(game.findViewById<View>(R.id.gtpProductView)!!.isOnScreen() && next.isOnScreen())
            // the card leaves out the price that the player guesses (19.99 for 1999)
            assertFalse(shownTexts(game.findViewById(R.id.gtpProductView)!!).any { "${price.dropLast(2)}.${price.takeLast(2)}" in it })
            next.performClick()
        }
        // Kept as a lambda so that each runUntil check calls the server anew instead of reading
        // one old answer.
        val cardDetails = { api.call("GET", "game/api/GuessThePriceMobile/CardDetails", token = token) as JSONObject }
        runUntil { cardDetails().getString("gameState") == "WaitingCompetitionAnswer" }

        // After the fifth price, the game screen starts the summary, which must report that every
        // price was right.
        val summary = Robolectric.buildActivity(GtpSummaryActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        runUntil { "Udało Ci się zgadnąć wszystkie ceny!" in summary.shownTexts() }
        summary.findViewById<View>(R.id.ranking_button)!!.performClick()

        val question = Robolectric.buildActivity(GtpOpenQuestionActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        runUntil { "Jaki produkt kupujesz najczęściej i dlaczego?" in question.shownTexts() }
        // Sending the typed answer with go_next_button is what moves the server's gameState to
        // PotentiallyWon.
        question.findViewById<EditText>(R.id.input)!!.setText("Krem na noc, bo działa")
        question.findViewById<View>(R.id.go_next_button)!!.performClick()
        runUntil { cardDetails().getString("gameState") == "PotentiallyWon" }
    }
}
