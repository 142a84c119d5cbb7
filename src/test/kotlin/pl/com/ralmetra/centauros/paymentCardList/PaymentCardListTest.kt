package pl.com.ralmetra.centauros.paymentCardList

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentCardListActivity
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentDetailsCardActivity
import pl.com.ralmetra.centauros.paymentCardList.dialog.DeletePaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog

/**
 * The saved payment cards (as the settings open them): the list offers to add one (its button takes a touch at its
 * right end), and adding a card fails, as it goes through PayU, whose stand-in tokenizes no card; the user is told so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PaymentCardListTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun addingACardWithoutPayUFails() {
        signIn()
        val list = Robolectric.buildActivity(PaymentCardListActivity::class.java, PaymentCardListActivity.prepareIntent(RuntimeEnvironment.getApplication())).setup().get()
        runUntil { list.findViewById<View>(R.id.card_add_new)?.run { isShown && isOnScreen() } == true }
        // a touch at the add button's right end, where the phone shows it
        val at = Rect().also { list.findViewById<View>(R.id.card_add_new)!!.getGlobalVisibleRect(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) list.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.right - 4f, at.exactCenterY(), 0))
        val opened = nextStartedScreen(clock = true)
        assertEquals(PaymentAddNewCardActivity::class.java.name, opened.component!!.className)

        val add = Robolectric.buildActivity(PaymentAddNewCardActivity::class.java, opened).setup().get()
        add.findViewById<View>(R.id.add_new_card)!!.performClick()
        runUntil { dialogs(add).any { it is FailPaymentCardDialog } }
    }
}

private fun dialogs(activity: FragmentActivity) = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

/**
 * The saved payment cards (as the settings open them) list the user's saved card, which opens its details; deleted there
 * (and confirmed), the details close and the list, loaded again, no longer holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SavedPaymentCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun savedCardIsListedAndDeleted() {
        signIn()
        val list = Robolectric.buildActivity(PaymentCardListActivity::class.java, PaymentCardListActivity.prepareIntent(RuntimeEnvironment.getApplication())).setup().get()
        runUntil { list.shownTexts().containsAll(listOf("VISA (domyślna)", "4444 33** **** 1111")) }
        tapText(list.window.decorView, "4444 33** **** 1111")
        val opened = nextStartedScreen(clock = true)
        assertEquals(PaymentDetailsCardActivity::class.java.name, opened.component!!.className)

        val details = Robolectric.buildActivity(PaymentDetailsCardActivity::class.java, opened).setup().get()
        scrollAndTap(details.findViewById(R.id.btn_delete_card)!!)
        runUntil { dialogs(details).any { it is DeletePaymentCardDialog && it.view != null } }
        dialogs(details).first { it is DeletePaymentCardDialog }.requireView().findViewById<View>(R.id.delecte_card_yes_button)!!.performClick()
        runUntil { details.isFinishing }
        shadowOf(list).receiveResult(opened, shadowOf(details).resultCode, null)
        runUntil { list.findViewById<View>(R.id.card_add_new)?.isShown == true && "4444 33** **** 1111" !in list.shownTexts() }
    }
}
