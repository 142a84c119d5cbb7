package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil

/** Choosing a shop: the screen opens the shop picker, and the shop picked there becomes the user's shop (in-shop delivery) and its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SelectShopActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun pickedShopBecomesTheUsersShop() {
        val select = Robolectric.buildActivity(SelectShopActivity::class.java, SelectShopActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get()
        var picker: Intent? = null
        runUntil { shadowOf(select).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ShopsActivity::class.java.name }?.also { picker = it.intent } != null }

        // the picker (the checkout part's screen) answers with the shop the user tapped, as the shop's API describes it
        val shop = Gson().fromJson(api.call("GET", "shops/v5/shops/1001").toString(), ShopInformationV5::class.java)
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(ShopsActivity.KEY_SHOP_INFORMATION, shop))

        assertTrue(select.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(1001, select.stocksViewModel.deliveryHelper.getSelectedShopNumber())
        assertEquals(1001, (shadowOf(select).resultIntent.getSerializableExtra(ShopsActivity.KEY_SHOP_INFORMATION) as ShopInformationV5).shopNumber)
    }
}
