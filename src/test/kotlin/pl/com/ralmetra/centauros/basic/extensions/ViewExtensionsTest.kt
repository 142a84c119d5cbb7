/*
 * Checks that customAccessibiltyDelegate makes a plain View report a chosen widget class and
 * description in its accessibility events.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.app.Application
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewExtensionsTest {

    @Test
    fun anAccessibilityEventCarriesTheGivenRoleAndDescription() {
        val view = View(ApplicationProvider.getApplicationContext<Application>())
        // The view is declared to be a CheckBox with this description, although it is a plain
        // View.
        view.customAccessibiltyDelegate(CheckBox::class.java, "Zgoda na newsletter")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED)

        // Initializing the event through the view runs the delegate, so the class name and
        // description come from it rather than from View.
        view.onInitializeAccessibilityEvent(event)

        assertEquals(CheckBox::class.java.name, event.className)
        assertEquals("Zgoda na newsletter", event.contentDescription)
    }
}
