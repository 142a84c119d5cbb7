package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.widget.ImageView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The gif library's choice between its GIF decoder and the plain drawable (`GifImageView.setImageResource`): its
 * native decoder (built for phones only) doesn't load in the JVM, so here every resource is shown as the plain
 * drawable, as a phone shows one that is not a GIF. Needs `instrumentedPackages = ["pl.droidsonroids.gif"]`.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
class ShadowGifViewUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun setResource(view: ImageView, isSrc: Boolean, resId: Int): Boolean = false
    }
}
