/*
 * Opens the picture gallery directly from its prepared intent, with two URLs and a start index. It
 * then checks the page count, the current page and that clicking the close button finishes the
 * screen.
 */
package pl.com.ralmetra.centauros.productV2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen

/** The product's pictures: all of them in a pager, opened at the tapped one; the close button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductPictureActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun opensAtTheTappedPicture() {
        val pictures = arrayListOf("http://www.shop.example/img/101-1.png", "http://www.shop.example/img/101-2.png")
        // Index 1 is the second of the two URLs, so the gallery should open on its last page.
        val intent = ProductPictureActivity.prepareIntent(RuntimeEnvironment.getApplication(), 1, pictures)
        val gallery = Robolectric.buildActivity(ProductPictureActivity::class.java, intent).setup().get()
        // Checked right after setup with no wait, so the pager's adapter and position must already
        // be set once setup returns.
        assertEquals(2, gallery.binding.pager.adapter!!.count)
        assertEquals(1, gallery.binding.pager.currentItem)
        assertTrue(gallery.binding.productImageClose.isOnScreen())
        gallery.binding.productImageClose.performClick()
        // Checked right after the click, so closing must happen within the click itself.
        assertTrue(gallery.isFinishing)
    }
}
