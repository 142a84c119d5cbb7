/*
 * Builds a MissionDetailsParagraphView in a ContextThemeWrapper carrying the app's theme and sets
 * it up expanded with a one-sentence text. It then checks that the expand button reads Ukryj and
 * that the details TextView allows more than four lines.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.app.Application
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionDetailsParagraphView

/** A mission's details paragraph shown again while the member has it expanded: its whole text, and the button to hide it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionDetailsParagraphViewTest {
    @Test
    fun anExpandedParagraphShowsMoreThanFourLines() {
        // The view is built directly with a themed application context instead of inside an
        // activity, since the config runs the plain Application class.
        val paragraph = MissionDetailsParagraphView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        paragraph.setView(descriptionText = "Kup krem z filtrem i balsam po opalaniu.", isExpand = true)
        assertEquals("Ukryj", paragraph.findViewById<TextView>(R.id.infoExpandButton)!!.text.toString())
        // maxLines above four is the sign the expanded paragraph isn't held to its collapsed
        // length, whatever the text's own length.
        assertTrue(paragraph.findViewById<TextView>(R.id.details)!!.maxLines > 4)
    }
}
