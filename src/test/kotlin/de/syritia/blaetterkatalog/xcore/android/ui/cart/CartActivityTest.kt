/*
 * Tests the cart screen together with CartHandlerImpl. A custom App supplies the Dagger injector
 * that fills CartFragment's bus and cart handler through the generated members injector, so
 * CartActivity starts without the catalogue's component. Each test stores items through its own
 * CartHandlerImpl on the same application context, and the fragment reads them through the handler
 * injected into it. What connects the two is the storage that CartHandlerImpl keeps beyond any
 * single instance. The tests cover merging of repeated article numbers, an emptied amount field
 * losing focus, and badge updates.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandlerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CartActivityTest.App::class)
class CartActivityTest {

    /** Injects the cart fragment as the catalogue's component does: a bus and the cart handler. */
    class App : Application(), HasAndroidInjector {
        /**
         * Each injection builds a fresh bus and handler. The fragment shares nothing with the
         * test's handler except what CartHandlerImpl stores.
         */
        override fun androidInjector() = AndroidInjector<Any> { fragment ->
            CartFragment_MembersInjector.injectBus(fragment as CartFragment, Bus(ThreadEnforcer.ANY))
            CartFragment_MembersInjector.injectCartHandler(fragment, CartHandlerImpl(this, null, null))
        }
    }

    @Test
    fun cartListsTheStoredArticlesWithMergedAmounts() {
        val handler = CartHandlerImpl(ApplicationProvider.getApplicationContext<App>(), null, null)
        handler.updateOrPersistCartItem(item("Soap", "100", 1))
        handler.updateOrPersistCartItem(item("Brush", "200", 1))
        // This has the same article number "100" as the first Soap. The list expects one Soap row
        // with amount 3, so the amounts 1 and 2 are added together instead of making a second row.
        handler.updateOrPersistCartItem(item("Soap", "100", 2))
        // the stored form separates fields by ";" and articles by "|"
        handler.updateOrPersistCartItem(item("Towel; 2|pack", "300", 1))

        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        // The list is found by walking the window's view tree, so the test does not depend on its
        // view id.
        val list = find(activity.window.decorView, RecyclerView::class.java)!!
        // A RecyclerView creates no rows until it is measured and laid out. An explicit 1080x1920
        // pass makes the rows exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Four updates give three rows, because the two Soap updates share article number "100".
        assertEquals(3, list.adapter!!.itemCount)
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as CartListViewHolder }
        // Compared as sets, so the assertion does not depend on row order.
        assertEquals(setOf("Soap" to "3", "Brush" to "1", "Towel; 2|pack" to "1"), rows.map { it.title.text.toString() to it.amount.text.toString() }.toSet())
        // The title and description contain ";" and "|". They must come back whole, so the stored
        // form cannot read them as separators.
        assertEquals("Towel; 2|pack description", rows.single { it.title.text.toString() == "Towel; 2|pack" }.description.text.toString())
    }

    @Test
    fun clearingAnAmountAndLeavingTheFieldKeepsTheStoredAmount() {
        val handler = CartHandlerImpl(ApplicationProvider.getApplicationContext<App>(), null, null)
        handler.updateOrPersistCartItem(item("Soap", "100", 2))

        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val list = find(activity.window.decorView, RecyclerView::class.java)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildViewHolder(list.getChildAt(0)) as CartListViewHolder

        // the user empties the amount to type another one, then taps elsewhere
        row.amount.requestFocus()
        row.amount.setText("")
        row.amount.clearFocus()

        // The stored item is looked up by article number. An amount of 2 shows that the emptied
        // field was not written back as a new amount.
        assertEquals(2, handler.getCartItem("100")!!.amount)
    }

    @Test
    fun badgeCountsTheArticlesInTheCartAfterEachAdd() {
        val handler = CartHandlerImpl(ApplicationProvider.getApplicationContext<App>(), null, null)
        val badges = mutableListOf<String>()
        handler.setUpdateCartBadgeListener(object : CartFragment.OnCartBadgeUpdateListener {
            override fun onCartBadgeUpdate(value: String) { badges += value }
        })

        handler.updateOrPersistCartItem(item("Soap", "100", 1))
        handler.updateOrPersistCartItem(item("Brush", "200", 1))

        // Each add reports one badge value with the count so far: "1" after Soap, "2" after Brush.
        assertEquals(listOf("1", "2"), badges)
    }

    /**
     * The description is built from the title, so rows can be checked against "<title>
     * description". Every item gets the same price, "2,50".
     */
    private fun item(title: String, articleNumber: String, amount: Int) = CartItem().apply {
        this.title = title
        this.description = "$title description"
        this.articleNumber = articleNumber
        this.amount = amount
        this.price = "2,50"
    }

    /**
     * Searches the view tree depth-first and returns the first view of the given type. The view
     * itself is checked before its children, and null means no view matched.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            // Returns as soon as a child's subtree yields a match, so earlier children win over
            // later ones.
            for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
