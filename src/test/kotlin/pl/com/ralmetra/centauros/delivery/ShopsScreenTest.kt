package pl.com.ralmetra.centauros.delivery

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.fragments.ShopMapFragmentV6
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts

/**
 * The shop finder, as the profile's "Znajdź drogerie" opens it (on the list): it lists the shops with their addresses, and a shop's
 * "show on map" opens the map tab on that shop, whose card's "Navigate" opens the phone's maps app at the shop's place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopsScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsTheShops() {
        val intent = ShopsActivity.prepareIntent(RuntimeEnvironment.getApplication(), DeliveryStatus.DEFAULT, "", false, true)
        val shops = Robolectric.buildActivity(ShopsActivity::class.java, intent).setup().get()
        val list = shops.findViewById<RecyclerView>(R.id.shopsList)!!
        for (shop in listOf(listOf("Marszałkowska 10", "Warszawa"), listOf("Floriańska 3", "Kraków")))
            runUntil { scrollTo(list) { shownTexts(list).containsAll(shop) } }

        // a shop's "show on map" opens the map tab on that shop
        fun card(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { found -> generateSequence(found) { it.parent as? View }.firstOrNull { it is MaterialCardView } }
        val showOnMap = card(shops.window.decorView, "Floriańska 3")!!.findViewById<TextView>(R.id.actionButton)!!
        assertEquals("Show on map", showOnMap.text.toString())
        showOnMap.performClick()
        // the map tab opens on the shop (its card waits for the map to be ready, which Google's map never is here)
        runUntil { shops.supportFragmentManager.fragments.any { it is ShopMapFragmentV6 && it.isResumed } }
        assertEquals(1, shops.findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        assertEquals("Floriańska 3", shops.viewModel.selectedShop.value?.address?.street)
        assertFalse(shops.isFinishing)

        // the phone's maps app shows geo: addresses; the shop card's Navigate opens it at the shop's coordinates
        val maps = ComponentName("com.example.maps", "com.example.maps.MapActivity")
        shadowOf(shops.packageManager).addActivityIfNotPresent(maps)
        shadowOf(shops.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        // the card shows once Google's map is ready, as Play services' map is on a phone (here it answers each call plainly)
        fun answers(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> when (m.returnType) {
            CameraPosition::class.java -> CameraPosition(LatLng(52.23, 21.01), 14f, 0f, 0f)
            IObjectWrapper::class.java -> ObjectWrapper.wrap(Point()) // a point on the screen
            java.lang.Boolean.TYPE -> false
            java.lang.Float.TYPE -> 0f
            Integer.TYPE -> 0
            else -> if (m.returnType.isInterface) answers(m.returnType) else null
        } }
        for (factory in listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java)) // as MapsInitializer sets them
            factory.methods.first { it.name == "zza" && it.parameterTypes.single().isInterface }.let { it.invoke(null, answers(it.parameterTypes[0])) }
        val map = shops.supportFragmentManager.fragments.first { it is ShopMapFragmentV6 } as ShopMapFragmentV6
        map.onMapReady(GoogleMap(answers(IGoogleMapDelegate::class.java) as IGoogleMapDelegate))
        val navigate = map.requireView().findViewById<TextView>(R.id.actionButton)!!
        runUntil { navigate.text.toString() == "Navigate" && navigate.isOnScreen() }
        navigate.performClick()
        val started = generateSequence { shadowOf(shops).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("geo:0,0?q=50.0619,19.9368(Summary delivery shop text)", started.dataString)
    }
}
