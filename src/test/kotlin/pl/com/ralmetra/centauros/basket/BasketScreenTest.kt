package pl.com.ralmetra.centauros.basket

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import com.chauthai.swipereveallayout.SwipeRevealLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.AddToBasketDeepLinkActivity
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.basket.dialogs.DeliveryInfoDialog
import pl.com.ralmetra.centauros.checkout.model.DeliveryInfoDialogModel
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** The basket screen: what the user's basket holds, priced, with a recommended product; a quantity changed by the row's plus and minus and a product removed (a swipe opens its row on remove, hidden under the row before) on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BasketScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsChangesAndRemoves() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        val activity = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        waitFor { activity.shownTexts().containsAll(listOf("Aqualis Krem nawilżający 50 ml", "49,47 zł", "Brakuje 49,53 zł do darmowej dostawy")) }
        assertFalse("Not available temporary online" in activity.shownTexts()) // both are in stock

        fun row(name: String): View? {
            val list = activity.findViewById<RecyclerView>(R.id.cart_list_recycler)!!
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> shownTexts(r).any { it.contains(name) } }
        }
        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
            .let { items -> (0 until items.length()).associate { items.getJSONObject(it).getInt("id") to items.getJSONObject(it).getInt("quantity") } }

        // scrolls the list until the row's [id] lies on screen, as a user does, and taps it
        fun tap(id: Int) {
            fun view() = row("Krem nawilżający")?.findViewById<View>(id)
            runUntil { scrollTo(activity.findViewById(R.id.cart_list_recycler)!!) { view()?.isOnScreen() == true } }
            view()!!.performClick()
        }

        tap(R.id.button_plus)
        waitFor { basket() == mapOf(101 to 3, 201 to 1) && activity.shownTexts().containsAll(listOf("69,46 zł", "Brakuje 29,54 zł do darmowej dostawy")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen takes the next change after its summary settles
        tap(R.id.button_minus)
        waitFor { basket() == mapOf(101 to 2, 201 to 1) && "49,47 zł" in activity.shownTexts() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a swipe to the left over the row opens it on its remove button, hidden under the row before (on screen, as a user scrolls it)
        fun removeIcon() = row("Krem nawilżający")?.findViewById<ViewGroup>(R.id.product_remove)?.getChildAt(0)
        runUntil { scrollTo(activity.findViewById(R.id.cart_list_recycler)!!) { removeIcon()?.isOnScreen() == true } }
        val swiped = row("Krem nawilżający")!! as SwipeRevealLayout
        val removeIcon = removeIcon()!!
        // the colour the phone draws at the middle of the row's remove icon
        fun drawnOnRemove(): Int {
            val window = activity.window.decorView
            val frame = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            val at = IntArray(2).also { removeIcon.getLocationInWindow(it) }
            return frame.getPixel(at[0] + removeIcon.width / 2, at[1] + removeIcon.height / 2)
        }
        assertNotEquals(REMOVE_RED, drawnOnRemove()) // the row's white cover hides it before a swipe
        val at = Rect().also { swiped.getGlobalVisibleRect(it) }
        listOf(MotionEvent.ACTION_DOWN to at.right - 10, MotionEvent.ACTION_MOVE to at.right - 300, MotionEvent.ACTION_UP to at.right - 300).forEach { (action, x) ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), at.exactCenterY(), 0))
        }
        runUntil { swiped.isOpened && drawnOnRemove() == REMOVE_RED } // the row slides off its remove button
        tap(R.id.product_remove)
        // the total shows at once, the list once its diff (on another thread) is in: the row goes as the user watches
        runUntil { basket() == mapOf(201 to 1) && activity.shownTexts().let { "9,49 zł" in it && "Aqualis Krem nawilżający 50 ml" !in it } }
        // below the basket its recommendations: the shop's products that it lacks, here first the one removed
        runUntil { scrollTo(activity.findViewById(R.id.cart_list_recycler)!!, "Krem nawilżający 50 ml") }
    }

    private companion object {
        val REMOVE_RED = Color.parseColor("#D32F2F") // basket_product_remove's placeholder
    }
}

/** A quantity typed into a basket row's field, then the row's minus tapped at the lowest quantity: the basket takes the typed quantity. A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketTypedQuantityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun keepsATypedQuantity() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2)
        val activity = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        waitFor { "Aqualis Krem nawilżający 50 ml" in activity.shownTexts() }
        fun row(): View? {
            val list = activity.findViewById<RecyclerView>(R.id.cart_list_recycler)!!
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> shownTexts(r).any { it.contains("Krem nawilżający") } }
        }
        runUntil { scrollTo(activity.findViewById(R.id.cart_list_recycler)!!) { row()?.findViewById<View>(R.id.button_minus)?.isOnScreen() == true } }
        row()!!.findViewById<EditText>(R.id.select_number_text)!!.apply { requestFocus(); setText("1") }
        row()!!.findViewById<View>(R.id.button_minus)!!.performClick()
        waitFor { (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items").let { it.length() == 1 && it.getJSONObject(0).getInt("quantity") == 1 } }
    }
}

/** A guest at the basket's checkout signs in from its login dialog (with an account) and goes on to the checkout. A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketSignInToCheckoutTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun goesOnToCheckoutAfterSigningIn() {
        for (id in listOf(101, 201)) {
            val link = AddToBasketDeepLinkActivity.prepareIntent(RuntimeEnvironment.getApplication(), id)
            Robolectric.buildActivity(AddToBasketDeepLinkActivity::class.java, link).setup().get().let { runUntil { it.isFinishing } }
        }
        val screen = Robolectric.buildActivity(BasketActivity::class.java).setup()
        val basket = screen.get()
        runUntil { "29,48 zł" in basket.shownTexts() }
        scrollAndTap(basket.findViewById(R.id.checkout_button)!!)
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.with_account)?.isOnScreen() == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.with_account)!!.performClick()
        val asked = nextStartedScreen(clock = true)
        assertEquals(LoginActivity::class.java.name, asked.component?.className)
        screen.pause()
        val login = Robolectric.buildActivity(LoginActivity::class.java, asked).setup().get()
        login.findViewById<EditText>(R.id.emailInput)!!.setText("anna@example.com")
        login.findViewById<EditText>(R.id.passwordInput)!!.setText("Haslo123!")
        login.findViewById<View>(R.id.confirmButton)!!.performClick()
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        shadowOf(basket).receiveResult(asked, Activity.RESULT_OK, null)
        screen.resume()
        assertEquals(CheckoutActivity::class.java.name, nextStartedScreen(clock = true).component?.className)
    }
}

/** Opens a dialog on the basket [screen] as [open] does, waits until it shows [dialogView], and turns the phone. */
private fun turnWithDialogUp(screen: org.robolectric.android.controller.ActivityController<BasketActivity>, dialogView: Int, open: (BasketActivity) -> Unit) {
    open(screen.get())
    runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(dialogView)?.isShown == true }
    screen.recreate()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** How many dialogs that show [view] are up now. */
private fun dialogsUpWith(view: Int) = ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(view) != null }

/** A basket row's more options, up when the phone turns: the basket comes back without them (they lost the row they act on). A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketMoreOptionsTurnTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun turningThePhoneClosesTheMoreOptions() {
        api.fillBasket(signIn().authTokenV5, 101 to 2)
        val screen = Robolectric.buildActivity(BasketActivity::class.java).setup()
        turnWithDialogUp(screen, R.id.favourite) { basket ->
            val list = basket.findViewById<RecyclerView>(R.id.cart_list_recycler)!!
            fun more() = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.more_icon) }.firstOrNull { it?.isOnScreen() == true }
            runUntil { scrollTo(list) { more() != null } }
            more()!!.performClick()
        }
        runUntil { "Aqualis Krem nawilżający 50 ml" in screen.get().shownTexts() }
        assertEquals(0, dialogsUpWith(R.id.favourite))
    }
}

/** The basket's delivery information, up when the phone turns: the basket comes back without it (it lost what it showed). A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketDeliveryInfoTurnTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun turningThePhoneClosesTheDeliveryInformation() {
        api.fillBasket(signIn().authTokenV5, 101 to 2)
        val screen = Robolectric.buildActivity(BasketActivity::class.java).setup()
        // shown as the basket shows it (its row's tooltip stays hidden, so no tap reaches it here)
        turnWithDialogUp(screen, R.id.button_confirm) { basket ->
            DeliveryInfoDialog(DeliveryInfoDialogModel(emptyList(), "Dostawa gratis od 99 zł")).show(basket.supportFragmentManager, "DIALOG")
        }
        runUntil { "Aqualis Krem nawilżający 50 ml" in screen.get().shownTexts() }
        assertEquals(0, dialogsUpWith(R.id.button_confirm))
    }
}

/** A guest's sign-in choice at the basket's checkout, up when the phone turns: the basket comes back without it (it lost the screen it answers). A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketLoginChoiceTurnTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun turningThePhoneClosesTheSignInChoice() {
        val link = AddToBasketDeepLinkActivity.prepareIntent(RuntimeEnvironment.getApplication(), 101)
        Robolectric.buildActivity(AddToBasketDeepLinkActivity::class.java, link).setup().get().let { runUntil { it.isFinishing } }
        val screen = Robolectric.buildActivity(BasketActivity::class.java).setup()
        turnWithDialogUp(screen, R.id.with_account) { basket ->
            runUntil { "19,99 zł" in basket.shownTexts() }
            scrollAndTap(basket.findViewById(R.id.checkout_button)!!)
        }
        runUntil { screen.get().findViewById<View>(R.id.checkout_button)?.isShown == true }
        assertEquals(0, dialogsUpWith(R.id.with_account))
    }
}
