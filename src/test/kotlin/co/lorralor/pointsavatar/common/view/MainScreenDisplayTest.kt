/*
 * Checks how MainScreenDisplay.constructErrorCodeSentence builds the code sentence of an error
 * banner from a combined error. The given parts come first, then a space, then the localized
 * beginning of the banner body, then one text that joins the internal code, the HTTP status and
 * the place code.
 */
package co.lorralor.pointsavatar.common.view

import android.app.Application
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenDisplayTest {

    @Test
    fun errorSentenceJoinsInternalCodeStatusAndPlace() {
        val error = CombinedErrorData(
            InternalCodeWithLocalizedMessage(12),
            Resource.Failure(null, 404, placeCode = 3)
        )

        // The given parts, here one plain "B", are kept unchanged at the front.
        val parts = MainScreenDisplay.constructErrorCodeSentence(error, listOf(TextPart(null, "B")))

        // With internal code 12, status 404 and place code 3, the joined text is "12;404p3": a
        // semicolon comes before the status and "p" before the place.
        assertEquals(
            listOf(
                TextPart(null, "B"),
                TextPart(null, " "),
                TextPart(R.string.error_banner_body_beginning),
                TextPart(null, "12;404p3")
            ),
            parts
        )
    }
}
