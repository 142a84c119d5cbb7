package pl.com.ralmetra.centauros.inspiration.viewholder

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import java.lang.reflect.Proxy

/**
 * An article's pictures, as its list reuses a row: a picture with a link opens that link, and a picture without one,
 * shown later in the same row, opens nothing (not the earlier picture's link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InspirationContentImageLinksTest {
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the picture loader that the app's start sets up (once for the JVM: a second setting fails)
        .also { runCatching { Picasso.setSingletonInstance(Picasso.Builder(it).build()) } }

    @Test
    fun aReusedSingleImageRowOpensOnlyItsOwnLink() {
        val row = InspirationContentSingleImageViewHolder.create(FrameLayout(screen))
        row.bind(InspirationContentItemsModel.SingleImage("https://www.shop.example/a.jpg", "https://www.shop.example/promocje"))
        row.binding.imageCenter.performClick()
        assertEquals("https://www.shop.example/promocje", shadowOf(screen).nextStartedActivity.data.toString())

        row.bind(InspirationContentItemsModel.SingleImage("https://www.shop.example/b.jpg", null))
        row.binding.imageCenter.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aReusedGalleryRowOpensOnlyItsOwnLinks() {
        val listener = Proxy.newProxyInstance(InspirationContentListener::class.java.classLoader, arrayOf(InspirationContentListener::class.java)) { _, _, _ -> null }
        val row = InspirationContentGalleryImagesViewHolder.create(FrameLayout(screen), listener as InspirationContentListener)
        val linked = InspirationContentItemsModel.ImageUrl("https://www.shop.example/a.jpg", "https://www.shop.example/promocje")
        row.bind(InspirationContentItemsModel.GalleryImage(linked, linked, linked))

        val plain = InspirationContentItemsModel.ImageUrl("https://www.shop.example/b.jpg", null)
        row.bind(InspirationContentItemsModel.GalleryImage(plain, plain, plain))
        row.binding.imageCenter.performClick()
        row.binding.imageLeft.performClick()
        row.binding.imageRight.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
