/*
 * Builds the product page for product 101 and a ColorVariantsBottomDialog made from the page's
 * favoriteHelper, an empty Product and a single variant. It passes that dialog to
 * turningThePhoneCloses. This method asserts nothing itself: whether the sheet is gone after the
 * screen turns is checked entirely inside that helper.
 */
package pl.com.ralmetra.centauros.productV2.bottomSheets.colorVariants

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.turningThePhoneCloses
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.Variant

/** The product page's sheet of its colour variants, up when the phone turns: the screen comes back without it (it lost the product and its variants). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ColorVariantsBottomDialogTest {
    @get:Rule val api = StandInApi()

    @Test
    fun turningThePhoneClosesTheSheet() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val page = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        // The variant is built from ten positional arguments. Its first argument, 101, matches the
        // product id the page was opened with.
        val shade = Variant(101, "#E8C8A8", "Beż", "/p/101", "https://www.shop.example/img/101.jpg", "Aqualis", "Krem", "Beż", "50 ml", "available")
        // Both callbacks are empty lambdas, so any action the sheet takes through them changes
        // nothing in the test.
        turningThePhoneCloses(ColorVariantsBottomDialog(page.favoriteHelper, 101, Product(), listOf(shade), {}, { _, _, _ -> }))
    }
}
