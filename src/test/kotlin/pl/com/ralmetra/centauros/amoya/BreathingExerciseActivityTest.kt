/*
 * Drives the breathing exercise from Amoya's home through to its finish screen. Each screen is
 * built with Robolectric from the Intent the screen before it started, so the steps only work in
 * this order. The main looper's time is moved on to run the countdown, the breath prompts and the
 * five chosen minutes.
 */
package pl.com.ralmetra.centauros.amoya

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The breathing exercise opened from Amoya's home: the minutes chosen, a three-second countdown, then inhale and
 * exhale prompts with the time left, and at the end the finish screen for the day of the user's streak.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BreathingExerciseActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun theChosenMinutesRunAndEndOnTheFinishScreen() {
        signIn()
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        // The exercise tile is tapped only after the home screen shows its day's mood text.
        waitFor { "Dziś postaw na spokój i krótki oddech." in home.shownTexts() }
        val tile = home.findViewById<View>(R.id.exercise)!!
        scrollAndTap(tile)

        val exercise = Robolectric.buildActivity(BreathingExerciseActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        assertTrue(exercise.shownTexts().containsAll(listOf("2 min", "5 min", "8 min")))
        exercise.findViewById<View>(R.id.timeOption5)!!.performClick()
        assertTrue(exercise.findViewById<View>(R.id.timeOption5)!!.isSelected)
        exercise.findViewById<View>(R.id.startButton)!!.performClick()
        // Once the exercise starts, the time options are gone from the shown texts, and the
        // countdown's "3" appears as the looper runs.
        assertTrue("5 min" !in exercise.shownTexts())
        runUntil { "3" in exercise.shownTexts() }

        val prompt = exercise.findViewById<TextView>(R.id.breathingPromptText)!!
        val left = exercise.findViewById<TextView>(R.id.breathingTimerText)!!
        runUntil { prompt.isShown }
        assertEquals("Wdech", prompt.text.toString())
        // With 5 minutes chosen, the timer starts at 5:00. At 4:55 five seconds have passed and
        // the prompt has turned from Wdech to Wydech.
        runUntil { left.text.toString() == "4:55" }
        assertEquals("Wydech", prompt.text.toString())

        // Moving the clock on by the full five minutes ends the session. The exercise then starts
        // the finish screen and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        val finish = nextStartedScreen()
        assertEquals(AmoyaFinishActivity::class.java.name, finish.component!!.className)
        // The streak's day reaches the finish screen as the "dayLabel" extra, here "Dzień 3".
        assertEquals("Dzień 3", finish.getStringExtra("dayLabel"))
        assertTrue(exercise.isFinishing)
    }
}
