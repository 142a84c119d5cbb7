package pl.com.ralmetra.centauros.promotion

import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * The leaflet's page label as the /gazetka link opens the viewer: a page number typed into it goes to that page on the
 * keyboard's Done; one the leaflet doesn't have is refused with the viewer's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LeafletPageNumberTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aTypedPageNumberGoesToThatPage() {
        signIn()
        val activity = openShopLink("/gazetka", BlatterDefaultActivity::class.java)
        val framesUntil = activity.leafletFrames()
        val label = activity.findViewById<CurrentPageDisplay>(R.id.page_label)!!
        assertEquals(listOf("1"), activity.shownTexts())

        // a tap on the label, the keyboard's typing over its number and its Done
        fun typePage(page: String) {
            label.touch(MotionEvent.ACTION_DOWN, 0.5); label.touch(MotionEvent.ACTION_UP, 0.5)
            val keyboard = checkNotNull(label.onCreateInputConnection(EditorInfo())) { "the page label takes no typing" }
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
