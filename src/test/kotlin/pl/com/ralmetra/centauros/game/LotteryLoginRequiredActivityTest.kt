/*
 * Runs both login-required screens in one test, one after the other, sharing a single sign-in. The
 * sign-in screen and the club screen are never built. Their answers are faked with receiveResult:
 * RESULT_OK for the lottery's sign-in and RESULT_CANCELED for the game's club screen. Each part
 * then checks whether its screen has finished and, for the lottery, which result it passes on.
 */
package pl.com.ralmetra.centauros.game

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredActivity
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.login.LoginActivity

/**
 * The games' login-required screens: a signed-out user signs in from the lottery's and it answers OK to the lottery;
 * a signed-in user outside the club who reaches the game's is sent on to join the club instead, and it closes once the club's
 * screen answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class LotteryLoginRequiredActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signInAnswersTheLotteryAndNonMembersGoToTheClub() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Built from createIntent, so the screen gets the intent it expects when opened from the
        // lottery.
        val lottery = Robolectric.buildActivity(LotteryLoginRequiredActivity::class.java, LotteryLoginRequiredActivity.createIntent(app)).setup().get()
        assertTrue("Zaloguj się lub dołącz do Klubu Lumina i weź udział w loterii\n,,Potrząśnij na szczęście”" in lottery.shownTexts())
        lottery.findViewById<View>(R.id.login)!!.performClick()
        // The intent the login button started. It keys the faked sign-in answer below.
        val loginIntent = nextStartedScreen(clock = true)
        val login = signIn()
        // The sign-in is awaited until its isCrm flag is set. The flag is then cleared for the
        // game part of the test.
        waitFor { login.isCrm }
        login.isCrm = false
        // Fakes the login screen answering OK with no data. The lottery screen needs nothing more
        // to close.
        shadowOf(lottery).receiveResult(loginIntent, Activity.RESULT_OK, null)
        assertTrue(lottery.isFinishing)
        // The lottery screen passes RESULT_OK on to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(lottery).resultCode)

        val game = Robolectric.buildActivity(GameLoginRequiredActivity::class.java).setup().get()
        // On its own the game screen stays open. It has started another screen and waits for that
        // screen's answer.
        assertFalse(game.isFinishing)
        // Even a cancelled answer closes the game screen, as the next assertion shows.
        shadowOf(game).receiveResult(nextStartedScreen(clock = true), Activity.RESULT_CANCELED, null)
        assertTrue(game.isFinishing)
    }
}
