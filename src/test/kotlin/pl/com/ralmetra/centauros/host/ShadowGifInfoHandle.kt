package pl.com.ralmetra.centauros.host

import android.content.res.AssetFileDescriptor
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The GIF library's native decoder (android-gif-drawable's libpl_droidsonroids_gif.so is built for phones only):
 * on this host it opens no GIF, so the library takes its own fallback and the image view shows the resource as
 * a plain ImageView does (GifViewUtils.setResource catches the IOException).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
class ShadowGifInfoHandle {
    companion object {
        @JvmStatic @Implementation
        fun __staticInitializer__() {} // the native library is not loaded
    }

    @Implementation
    fun __constructor__(afd: AssetFileDescriptor) {
        afd.close()
        throw IOException("no GIF decoder on this host")
    }
}
