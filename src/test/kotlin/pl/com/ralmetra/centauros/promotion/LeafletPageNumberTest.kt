package pl.com.ralmetra.centauros.promotion

import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.test.platform.app.InstrumentationRegistry
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.CurrentPageDisplay
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * The leaflet's page label as the /gazetka link opens the viewer: a tap gives it focus, and a page number typed into it goes
 * to that page on the keyboard's Done; one the leaflet doesn't have is refused with the viewer's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LeafletPageNumberTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aTypedPageNumberGoesToThatPage() {
        signIn()
        // a phone under the user's finger is in touch mode, where a tap gives focus only to a view focusable in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = openShopLink("/gazetka", BlatterDefaultActivity::class.java)
        val framesUntil = activity.leafletFrames()
        val label = activity.findViewById<CurrentPageDisplay>(R.id.page_label)!!
        assertEquals(listOf("1"), activity.shownTexts())

        // a tap on the label, on screen, gives it focus; the keyboard's typing over its number and its Done
        fun typePage(page: String) {
            check(label.isOnScreen()) { "not on screen: $label" }
            label.touch(MotionEvent.ACTION_DOWN, 0.5); label.touch(MotionEvent.ACTION_UP, 0.5)
            val focused = checkNotNull(activity.window.decorView.findFocus()?.takeIf { it === label }) { "the tap gives the page label no focus" }
            val keyboard = checkNotNull(focused.onCreateInputConnection(EditorInfo())) { "the page label takes no typing" }
            keyboard.setSelection(0, label.length()); keyboard.commitText(page, 1)
            keyboard.performEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        typePage("77")
        runUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Nie ma strony o tym numerze", ShadowToast.getTextOfLatestToast())

        typePage("2")
        framesUntil { activity.shownTexts() == listOf("2") }
    }
}
