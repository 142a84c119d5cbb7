/*
 * Parcels a MyBlatterHandler that holds an article number, then recreates it through its CREATOR.
 * After recreation, handleAdd2Cart must start ProductActivity for that number.
 */
package pl.com.ralmetra.centauros.basic

import android.app.Activity
import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.productV2.ProductActivity

/** The catalogue's cart handler, parceled with its screen's state and recreated, still opens the product it was given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyBlatterHandlerTest {

    @Test
    fun aRecreatedHandlerOpensItsProduct() {
        val catalog = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parcel = Parcel.obtain()
        MyBlatterHandler().apply { articleNumber = "123" }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val recreated = MyBlatterHandler.CREATOR.createFromParcel(parcel)
        // Before the recreated handler is used, it is given the activity to start screens from.
        recreated.invokingContext = catalog

        recreated.handleAdd2Cart(false)

        val opened = shadowOf(catalog).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, opened.component!!.className)
        // The article number "123", held as a String, arrives as the integer extra "product_id".
        // The default 0 would mean the extra is missing.
        assertEquals(123, opened.getIntExtra("product_id", 0))
    }
}
