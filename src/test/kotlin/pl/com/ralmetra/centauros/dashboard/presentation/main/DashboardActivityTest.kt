package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.waitFor

/** The home screen the splash opens: its home tab lists the stand-in's cards (the banner card and the promotions slider). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun homeShowsCards() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.dashboardList)!!
        runUntil(20) { scrollTo(list, "Nowość: krem z filtrem") }
        runUntil { scrollTo(list, "Promocje tygodnia") }
        runUntil { shown(list).any { "Krem nawilżający 50 ml" in it } }
        check("Product card cmp description" !in shown(list)) // the slider's measuring card (productsForHeight) is not shown
    }
}

/** The texts on screen once the frames due have been drawn (a list lays its rows out on the next frame). */
fun shown(view: View): List<String> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    return texts(view)
}

/** The intent with which [from] started an activity of [type] (other screens it started meanwhile are passed over). */
fun started(from: Activity, type: Class<*>): Intent {
    var found: Intent? = null
    waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.let { found = it }
        found != null
    }
    return found!!
}

/** Taps what a user taps to reach the text: the nearest view around it that takes clicks. */
fun tapOn(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
