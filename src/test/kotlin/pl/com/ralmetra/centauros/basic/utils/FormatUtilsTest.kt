/*
 * Checks that createSpannablePrice puts a single AbsoluteSizeSpan over the whole text of a price
 * with no decimal part.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.app.Application
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatUtilsTest {

    @Test
    fun aWholePriceIsResizedWhole() {
        // "12 zł" has no comma part, so the one span must run from 0 to the full length.
        val price = FormatUtils.createSpannablePrice(SpannableString("12 zł"), 20)
        val span = price.getSpans(0, price.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(0, price.getSpanStart(span))
        assertEquals(price.length, price.getSpanEnd(span))
    }
}
