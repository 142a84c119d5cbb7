/*
 * Signs in without filling the basket and opens the basket screen. It waits until a row of the
 * list shows a visible view with id button, taken as the empty-state row being bound, and then
 * checks that the checkout button is not shown.
 */
package pl.com.ralmetra.centauros.basket

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** An empty basket shows its empty state and offers no way to checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class EmptyBasketTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun emptyBasketCannotGoToCheckout() {
        signIn()
        val activity = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.cart_list_recycler)!!
        // The check below must wait for this poll, because checking before the list is bound would
        // not test the loaded empty state.
        waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.button)?.isShown == true } }
        assertFalse(activity.findViewById<View>(R.id.checkout_button)!!.isShown)
    }
}
