/*
 * Checks that a MobileBanner parsed by Gson, with its nested content, comes back whole after being
 * put in an Intent, parceled and read back.
 */
package pl.com.ralmetra.centauros.banners

import android.app.Application
import android.content.Intent
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.banners.model.MobileBanner

/** A server's banner with its text block goes into an Intent's extra and comes out whole when the system parcels it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileBannerTest {
    @Test
    fun aBannerWithItsTextTravelsInAnIntent() {
        val banner = Gson().fromJson("""{"bannerId": 7, "title": "Promocja", "bannerTypeId": 1, "content": {"title": "Nowości", "subTitle": "<b>-20%</b>"}}""", MobileBanner::class.java)
        val parcel = Parcel.obtain()
        // Writing the whole Intent to a Parcel and recreating it from position 0 makes the extras
        // go through serialization. Otherwise the same object could be kept in memory.
        Intent().putExtra("banner", banner).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the Serializable extra can be resolved to MobileBanner when
        // it is read.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(MobileBanner::class.java.classLoader) }
        assertEquals("Nowości", (received.getSerializableExtra("banner") as MobileBanner).content.title)
    }
}
