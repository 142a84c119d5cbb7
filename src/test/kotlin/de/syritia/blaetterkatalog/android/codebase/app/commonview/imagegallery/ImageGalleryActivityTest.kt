/*
 * Drives ImageGalleryActivity with an intent that carries a list of ImageGalleryPicture items and
 * a temporary image folder. The first test pages the ViewPager to the second picture and checks
 * that the action bar title and that page fragment's description follow it. The second uses a
 * picture whose file address has no extension. It presses the save menu item before any image is
 * cached and checks that nothing is started and the activity stays open on that picture.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import de.syritia.blaetterkatalog.android.codebase.app.R
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageGalleryActivityTest {

    @Test
    fun galleryPagesThroughThePicturesWithTheirTitlesAndDescriptions() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The picture files are never written to cacheDir. Only their file URIs are passed, so
        // nothing here depends on real image content.
        val pictures = arrayListOf(
            ImageGalleryPicture("Shampoo", File(context.cacheDir, "1.jpg").toURI().toString(), "Mild shampoo", "1"),
            ImageGalleryPicture("Soap", File(context.cacheDir, "2.jpg").toURI().toString(), "Olive soap", "2"))
        val intent = Intent(context, ImageGalleryActivity::class.java)
            .putParcelableArrayListExtra(ImageGalleryActivity.KEY_DATAHOLDERS, pictures)
            .putExtra(ImageGalleryActivity.KEY_TMPIMAGEDIR, File(context.cacheDir, "gallery").path)

        // setup() runs create, start, resume and visible, so the pager and its adapter exist when
        // the test looks them up.
        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.imagegallery_viewpager)!!
        assertEquals(2, pager.adapter!!.count)

        // After currentItem is set, idling the main looper runs whatever the page change posted
        // before the title is read.
        pager.currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Soap", activity.supportActionBar!!.title)
        // The fragment is found by the picture stored under its "BUNDLEKEY_DATAHOLDER" argument,
        // not by position. The ViewPager also keeps the neighbouring page's fragment attached.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ImageGalleryFragment>()
            .first { it.arguments!!.getParcelable<ImageGalleryPicture>("BUNDLEKEY_DATAHOLDER")?.title == "Soap" }
        assertEquals("Olive soap", page.requireView().findViewById<TextView>(R.id.imagegallery_description)!!.text.toString())
    }

    @Test
    fun saveWaitsForTheCachedCopyOfAPictureWhoseAddressHasNoExtension() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val pictures = arrayListOf(
            ImageGalleryPicture("Shampoo", File(context.cacheDir, "shampoo").toURI().toString(), "Mild shampoo", "1"))
        val intent = Intent(context, ImageGalleryActivity::class.java)
            .putParcelableArrayListExtra(ImageGalleryActivity.KEY_DATAHOLDERS, pictures)
            .putExtra(ImageGalleryActivity.KEY_TMPIMAGEDIR, File(context.cacheDir, "gallery").path)

        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        // Lets queued main-thread work finish before the menu click, so the click reaches a fully
        // set-up activity.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(activity).clickMenuItem(R.id.imagegallery_menu_saveimage)

        // not loaded into the gallery's cache yet: saving offers nothing and the gallery stays open
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        // The title is still "Shampoo", so the gallery remains on its only picture.
        assertEquals("Shampoo", activity.supportActionBar!!.title)
    }
}
