/*
 * Opens RalmetraRunResultsActivity with a plain intent after signIn and reads its adapter's
 * currentList. The first non-empty list gives the two runners in the screen's default order. Text
 * typed into the filter then narrows the list to the one matching name.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/** The run's results: the race's ranking, slowest first by default, narrowed by the name the user types. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraRunResultsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun rankingAndNameSearch() {
        signIn()
        val screen = Robolectric.buildActivity(RalmetraRunResultsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), RalmetraRunResultsActivity::class.java)).setup().get()
        // Waits for the ranking to arrive before comparing its order.
        runUntil { screen.adapter.currentList.isNotEmpty() }
        assertEquals(listOf("Kasia", "Marek"), screen.adapter.currentList.map { it.name })

        // The filter input is a compound view; its first touchable EditText is the field the user
        // types in.
        screen.binding.filterInput.touchables.filterIsInstance<android.widget.EditText>().first().setText("mar")
        // Lowercase "mar" still leaves Marek, so for this input the match ignores case.
        runUntil { screen.adapter.currentList.size == 1 }
        assertEquals("Marek", screen.adapter.currentList[0].name)
    }
}
