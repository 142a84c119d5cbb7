package pl.com.ralmetra.centauros.deepLinking

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import pl.com.ralmetra.centauros.host.runUntil

/**
 * Opens a link to the shop's site ([path] on [site]) from outside, as another app sends it (a view Intent naming no
 * screen) and the phone hands it to the screen whose filter in the manifest takes it, DeepLinkingActivity, and builds
 * the screen of class [screen] with the Intent that the link starts for it.
 */
fun <T : Activity> openShopLink(path: String, screen: Class<T>, site: String = "https://www.shop.example"): T {
    val view = Intent(Intent.ACTION_VIEW, Uri.parse("$site$path"))
    val taker = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)
    assertEquals(DeepLinkingActivity::class.java.name, taker?.activityInfo?.name)
    val link = Robolectric.buildActivity(DeepLinkingActivity::class.java, view).setup().get()
    runUntil { !link.viewModel.openDeepLinkLiveData.value.isNullOrEmpty() }
    // the screens the link starts, the link's own last (a dashboard it opens below comes first)
    val intent = link.viewModel.openDeepLinkLiveData.value!!.last { it.component?.className == screen.name }
    return Robolectric.buildActivity(screen, intent).setup().get()
}
