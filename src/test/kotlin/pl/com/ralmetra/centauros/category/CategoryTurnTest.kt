/*
 * Opens a category's catalogue from the categories screen, then recreates the activity as a
 * rotation would. No second CatalogV6Activity start may follow. The controller from buildActivity
 * is kept so that the same screen can be recreated.
 */
package pl.com.ralmetra.centauros.category

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.tapText

/** Categories: a category opens its catalogue once; turning the phone back on the categories screen opens it no second time. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryTurnTest {
    @get:Rule val api = StandInApi()

    @Test
    fun turningThePhoneDoesNotReopenTheChosenCategory() {
        // The controller is kept, not just the activity: recreate is called on it later, and after
        // that screen.get() returns the new instance.
        val screen = Robolectric.buildActivity(CategoryActivity::class.java).setup()
        val categories = screen.get()
        runUntil { scrollTo(categories.findViewById(R.id.recycler_view)!!, "Twarz") }
        tapText(categories.window.decorView, "Twarz")
        runUntil { categories.findViewById<RecyclerView>(R.id.recyclerView)?.let { scrollTo(it, "Kremy") } == true }
        tapText(categories.window.decorView, "Kremy")
        // This first start must happen, or the later absence of a start would prove nothing.
        assertEquals(CatalogV6Activity::class.java.name, nextStartedScreen(clock = true).component!!.className)

        screen.recreate() // the phone turned
        // The main looper runs queued and delayed tasks for up to two seconds, so a start posted
        // late after the rebuild still gets recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // nextStartedActivity returns null once no started intent is left, which ends
        // generateSequence, so every recorded start is drained; any start still queued from before
        // the turn lands here too.
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), CatalogV6Activity::class.java.name !in started)
    }
}
