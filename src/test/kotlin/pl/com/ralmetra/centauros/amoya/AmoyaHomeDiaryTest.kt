package pl.com.ralmetra.centauros.amoya

import android.view.View
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * Amoya's home lists the diary's notes: empty at first, then the first note written, once she is back on the home.
 * (A class of its own: the app starts once per JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaHomeDiaryTest {
    @get:Rule val api = StandInApi()

    @Test
    fun homeListsTheFirstNoteWrittenAfterAnEmptyDiary() {
        val token = signIn().authTokenV5!!
        val screen = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup()
        val home = screen.get()
        val list = home.findViewById<View>(R.id.diary_recycler_view)!!
        runUntil { list.visibility != View.VISIBLE } // the diary is empty

        // a note written on her other phone; back on Amoya's home it is listed
        api.call("POST", "amoya/api/mobile/note", JSONObject("""{"title": "Spacer", "content": "Godzina w parku"}"""), token)
        screen.pause().stop().restart().start().resume()
        runUntil { "Spacer" in home.shownTexts() }
    }
}
