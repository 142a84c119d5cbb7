package pl.com.ralmetra.centauros.gtp

import android.widget.ImageView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The GIF library's view helper without its native decoder (a library for Android's ABIs, which the JVM can't load):
 * a resource is not taken as a GIF, so GifImageView shows it as a plain ImageView does. Needs
 * `instrumentedPackages = ["pl.droidsonroids.gif"]` in the test's @Config.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
class ShadowGifViewUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun setResource(view: ImageView, isSrc: Boolean, resId: Int): Boolean = false
    }
}
