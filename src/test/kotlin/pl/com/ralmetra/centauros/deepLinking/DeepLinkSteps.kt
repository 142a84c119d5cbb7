package pl.com.ralmetra.centauros.deepLinking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.robolectric.Robolectric
import pl.com.ralmetra.centauros.host.runUntil

/**
 * Opens a link to the shop's site ([path] on [site]) from outside, as the phone hands it to
 * DeepLinkingActivity, and builds the screen of class [screen] with the Intent that the link starts for it.
 */
fun <T : Activity> openShopLink(path: String, screen: Class<T>, site: String = "https://www.shop.example"): T {
    val link = Robolectric.buildActivity(DeepLinkingActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("$site$path"))).setup().get()
    runUntil { !link.viewModel.openDeepLinkLiveData.value.isNullOrEmpty() }
    // the screens the link starts, the link's own last (a dashboard it opens below comes first)
    val intent = link.viewModel.openDeepLinkLiveData.value!!.last { it.component?.className == screen.name }
    return Robolectric.buildActivity(screen, intent).setup().get()
}
