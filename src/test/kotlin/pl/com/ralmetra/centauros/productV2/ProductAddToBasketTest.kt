package pl.com.ralmetra.centauros.productV2

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * The product page's basket button: shown once the online shop (the virtual shop that the remote config names) has the
 * product in stock, and a tap puts the product in the signed-in user's basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h4000dp")
class ProductAddToBasketTest {
    @get:Rule val api = StandInApi()

    @Test
    fun basketButtonPutsTheProductInTheBasket() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("virtualShopId" to 1001))
        val token = signIn().authTokenV5
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val product = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        runUntil { product.binding.productAddToList.visibility == View.VISIBLE }
        product.binding.productAddToList.performClick()

        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
        runUntil { basket().length() > 0 }
        assertEquals(101, basket().getJSONObject(0).getInt("id"))
    }
}
