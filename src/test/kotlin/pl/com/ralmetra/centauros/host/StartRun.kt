package pl.com.ralmetra.centauros.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start, with Robolectric as the host (not a test: README gives the command). It does what a phone does when the
 * app's icon is tapped: creates the app from the manifest, launches the launcher activity with the launcher intent,
 * lets each screen run (the API stand-in answers its calls) and follows the screen it opens, and writes a PNG of
 * each screen reached and their names to `start-out/` (or the folder `-Dstart.out` gives).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @get:Rule
    val api = StandInApi()

    @Test
    fun start() {
        val out = File(System.getProperty("start.out", "start-out")).apply { mkdirs() }
        // the shop's https:// hosts (the banner's picture among them) through the stand-in's TLS tunnel
        api.overHttps()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        while (intent != null && reached.size < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // the screen runs until it opens the next one (its timers run in real time, its calls answer on other threads)
            var next: Intent? = null
            val end = System.currentTimeMillis() + SCREEN_MILLIS
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                next = shadowOf(app).nextStartedActivity
            }
            screenshot(activity, File(out, "${reached.size + 1}-${type.simpleName}.png"))
            reached += type.name
            println("reached ${type.name}")
            intent = next
        }
        File(out, "activities.txt").writeText(reached.joinToString("\n", postfix = "\n"))
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val MAX_SCREENS = 4
        const val SCREEN_MILLIS = 8000L
    }
}
