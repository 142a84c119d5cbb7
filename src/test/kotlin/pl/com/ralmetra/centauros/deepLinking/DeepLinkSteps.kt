package pl.com.ralmetra.centauros.deepLinking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.com.ralmetra.centauros.host.runUntil

/**
 * Opens a link to the shop's site ([path] on https://www.shop.example) from outside, as the phone hands it to
 * DeepLinkingActivity, and builds the screen of class [screen] that the link starts (with the Intent the link made).
 */
fun <T : Activity> openShopLink(path: String, screen: Class<T>): T {
    val app = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
    app.clearNextStartedActivities()
    Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example$path"))).setup()
    val started = mutableListOf<Intent>()
    runUntil {
        generateSequence { app.nextStartedActivity }.toCollection(started)
        started.any { it.component?.className == screen.name }
    }
    // a link to the dashboard itself: the one with the link's extras, not the plain one below the link's screens
    val ofScreen = started.filter { it.component?.className == screen.name }
    val intent = ofScreen.firstOrNull { it.extras != null } ?: ofScreen.first()
    return Robolectric.buildActivity(screen, intent).setup().get()
}
