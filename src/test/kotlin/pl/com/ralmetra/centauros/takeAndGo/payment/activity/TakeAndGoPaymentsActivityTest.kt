package pl.com.ralmetra.centauros.takeAndGo.payment.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.io.Serializable
import androidx.test.core.app.ApplicationProvider
import kotlin.concurrent.thread
import org.json.JSONObject
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.stillInTheShop
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.takeAndGo.basic.model.CartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderSummary
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

/**
 * Scan-and-go checkout: the scanned basket's checkout, the user still in the shop, opens the payment screen with the
 * shop's methods (Apple Pay left out on Android); on a phone-sized screen the BLIK row and PAY are reached by scrolling; PAY with an incomplete
 * BLIK code places no order and the row says so; paying by BLIK places the order in the shop and starts its BLIK payment
 * with PayU, and the payment not made shows scan and go's payment-failed screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoPaymentsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun payingByBlikPlacesTheOrder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val token = signIn().authTokenV5
        val payments = paymentScreen()
        assertTrue("12.99 zł" in payments.shownTexts())
        assertFalse("Apple Pay" in payments.shownTexts())
        scrollAndTap(payments.findViewById(R.id.payment_method_blik_group)!!)
        runUntil { payments.findViewById<View>(R.id.payment_method_blik_group_selected)!!.isShown }
        // an incomplete code: PAY places no order, the row says the code is wrong
        val error = payments.findViewById<View>(R.id.holder_checkout_blik_error)!!
        assertFalse(error.isShown)
        payments.findViewById<EditText>(R.id.blik_code)!!.let { scrollOnScreen(it); assertTrue(it.isOnScreen()); it.setText("12345") }
        scrollAndTap(payments.findViewById(R.id.pay_button)!!)
        runUntil { !payments.findViewById<View>(R.id.progress)!!.isShown }
        assertFalse((api.call("GET", "scanandgo/api/Orders/history/5001", null, token) as JSONObject).has("barCode"))
        scrollOnScreen(error)
        assertTrue(error.isOnScreen() && app.getString(R.string.taking_and_go_edittext_incorrect_blikcode) in shownTexts(error))
        payments.findViewById<EditText>(R.id.blik_code)!!.let { scrollOnScreen(it); assertTrue(it.isOnScreen()); it.setText("123 456") }
        scrollAndTap(payments.findViewById(R.id.pay_button)!!)
        var order = JSONObject()
        runUntil { order = api.call("GET", "scanandgo/api/Orders/history/5001", null, token) as JSONObject; order.has("barCode") }
        assertEquals("BLIK", order.getJSONArray("payments").getJSONObject(0).getString("name"))
        assertEquals(103, order.getJSONArray("products").getJSONObject(0).getInt("id"))
        assertTrue(order.getBoolean("isPayEnabled"))

        // the order's BLIK payment goes to PayU, whose transaction starts (its stand-in takes no money: it reads cancelled)
        val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, started(payments, OrderPaymentPendingActivity::class.java)).setup().get()
        val paying = started(pending, PaymentManagerActivity::class.java)
        val manager = Robolectric.buildActivity(PaymentManagerActivity::class.java, paying).setup().get()
        runUntil { manager.isFinishing }
        val payU = api.call("GET", "orders/5001/PayUStatus") as JSONObject
        assertEquals("CANCELED", payU.getJSONArray("Orders").getJSONObject(0).getString("Status"))

        // the pending screen then shows scan and go's payment-failed screen with its texts
        shadowOf(pending).receiveResult(paying, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
        runUntil { pending.supportFragmentManager.fragments.any { it is CancelPaymentFragment && it.isResumed } }
        val texts = pending.shownTexts()
        assertTrue(texts.toString(), "Płatność nie powiodła się" in texts && "Zakupy czekają na płatność: opłać je ponownie w historii zamówień." in texts)
    }
}

/** Scan and go's payment screen with its methods, as the basket's checkout starts it for the signed-in user's scanned product (shop 1001). */
private fun paymentScreen(): TakeAndGoPaymentsActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    val scanner = Robolectric.buildActivity(ScannerRGoActivity::class.java,
        ScannerRGoActivity.prepareScannerIntent(app, 0)).setup().get()
    scanner.ralmetraGoHelper.setShopInformation(ShopInformationV5(shopNumber = 1001), LocationType.QR)
    scanner.onScan("5900000001035", false)
    runUntil { var n = 0; thread { n = scanner.ralmetraGoHelper.getAllItems().size }.join(); n > 0 }

    val basket = Robolectric.buildActivity(RalmetraGoActivity::class.java, RalmetraGoActivity.prepareIntent(app)).setup().get()
    runUntil { basket.supportFragmentManager.findFragmentById(R.id.containerListPlus) is RalmetraGoFragment }
    assertTrue(basket.binding.checkoutButton.isOnScreen())
    basket.binding.checkoutButton.performClick()
    stillInTheShop(basket)
    // the payment screen as the basket starts it with its summary
    val payments = Robolectric.buildActivity(TakeAndGoPaymentsActivity::class.java, started(basket, TakeAndGoPaymentsActivity::class.java)).setup().get()
    runUntil { "BLIK" in payments.shownTexts() }
    return payments
}

/**
 * Scan and go's payment screen's billing form: its inputs carry the shop's fields; the copy box fills in the user's saved
 * address and names, and empties the form unticked; the company button shows the NIP and the company's name in place of the
 * person's names; a post code typed digit by digit finds its city; PAY refuses the form with an empty required field (its
 * words shown, nothing saved or ordered), then saves it as the user's e-invoice, and the order carries it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoBillingFormTest {
    @get:Rule val api = StandInApi()

    @Test
    fun billingDataGoesWithTheOrder() {
        val token = signIn().authTokenV5
        api.call("POST", "usr/api/user/shipping/address", JSONObject("""{"street": "Lipowa", "number": "7", "postalCode": "30-001",
            "city": "Kraków", "isDefault": true}"""), token)
        val payments = paymentScreen()
        fun input(id: Int) = payments.findViewById<View>(id)!!
        fun edit(id: Int) = input(id).findViewById<EditText>(R.id.edit_text)!!
        fun texts(vararg ids: Int) = ids.map { edit(it).text.toString() }
        runUntil { payments.findViewById<View>(R.id.take_and_go_new) != null }
        scrollAndTap(payments.findViewById(R.id.take_and_go_new)!!)
        runUntil { "Imię" in shownTexts(input(R.id.input_first_name)) }
        assertTrue("Kod pocztowy" in shownTexts(input(R.id.input_zip_code)))

        val copy = payments.findViewById<RalmetraCheckBox>(R.id.copy_form_profile)!!.binding.checkBox
        scrollAndTap(copy)
        runUntil { texts(R.id.input_street) == listOf("Lipowa") }
        assertEquals(listOf("Anna", "Nowak", "7", "30-001", "Kraków"),
            texts(R.id.input_first_name, R.id.input_last_name, R.id.input_number, R.id.input_zip_code, R.id.input_city))
        scrollAndTap(copy)
        runUntil { texts(R.id.input_first_name, R.id.input_street) == listOf("", "") }

        scrollAndTap(payments.findViewById(R.id.invoice_form_company_rb)!!)
        assertTrue(input(R.id.input_company_name).isShown && "NIP" in shownTexts(input(R.id.input_nip)))
        assertFalse(input(R.id.input_first_name).isShown || input(R.id.input_last_name).isShown)
        scrollAndTap(payments.findViewById(R.id.invoice_form_person_rb)!!)

        edit(R.id.input_first_name).setText("Jan")
        edit(R.id.input_street).setText("Prosta")
        edit(R.id.input_number).setText("12")
        edit(R.id.input_zip_code).let { zip -> "00950".forEach { zip.text!!.insert(zip.selectionStart, "$it") } } // key by key
        runUntil { texts(R.id.input_city) == listOf("Warszawa") }
        scrollAndTap(payments.findViewById(R.id.payment_method_blik_group)!!)
        runUntil { payments.findViewById<View>(R.id.blik_code)?.isShown == true }
        payments.findViewById<EditText>(R.id.blik_code)!!.setText("123 456")
        // the last name left empty: PAY shows its words, and nothing is saved or ordered
        scrollAndTap(payments.findViewById(R.id.pay_button)!!)
        runUntil { "Podaj nazwisko" in shownTexts(input(R.id.input_last_name)) }
        fun invoices() = api.call("GET", "usr/api/user/invoiceAddresses", null, token) as JSONArray
        fun order() = api.call("GET", "scanandgo/api/Orders/history/5001", null, token) as JSONObject
        assertTrue(invoices().length() == 0 && !order().has("barCode"))

        edit(R.id.input_last_name).setText("Kowalski")
        scrollAndTap(payments.findViewById(R.id.pay_button)!!)
        runUntil { order().has("barCode") }
        val invoice = invoices().getJSONObject(0)
        assertEquals(listOf("${GroupType.INVOICE_PERSON.id}", "Jan", "Kowalski", "Prosta", "12", "00-950", "Warszawa"),
            listOf("typeId", "firstName", "lastName", "street", "number", "postalCode", "city").map { invoice.getString(it) })
        @Suppress("UNCHECKED_CAST")
        val orders = api.state("scanAndGoOrders") as Map<Int, List<com.google.gson.JsonObject>>
        assertEquals(invoice.getInt("id"), orders.values.flatten().single().getAsJsonObject("invoice").get("id").asInt)
    }
}

/**
 * Scan and go's payment screen chooses the user's last payment, the card of an earlier order, and shows the user's saved
 * card in it, chosen (the preferred one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoLastPaymentTest {
    @get:Rule val api = StandInApi()

    @Test
    fun lastPaymentAndSavedCardAreChosen() {
        val token = signIn().authTokenV5
        api.call("POST", "scanandgo/api/Orders", JSONObject("""{"shopNumber": 1001, "payment": {"groupId": 5, "operatorId": 2},
            "products": [{"id": 103, "quantity": 1}]}"""), token)
        val payments = paymentScreen()
        runUntil { payments.findViewById<View>(R.id.payment_method_card_group_selected)!!.isShown }
        val cards = payments.findViewById<View>(R.id.payment_method_recycler_view)!!
        runUntil { "4444 33** **** 1111" in shownTexts(cards) }
        val card = cards.findViewById<View>(R.id.main_container)!!
        assertEquals(R.drawable.border_black_card_ralmetra_go, shadowOf(card.background).createdFromResId)
    }
}

/**
 * Scan and go's payment screen: a card added to be used once, unsaved, comes back from the add-card screen (its result as
 * RalmetraGoAddNewCardFragment.prepareCard makes it) and is shown among the user's cards, chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoCardUsedOnceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun cardUsedOnceIsShownAndChosen() {
        signIn()
        val payments = paymentScreen()
        fun cards() = payments.findViewById<ViewGroup>(R.id.payment_method_recycler_view)!!
        scrollAndTap(payments.findViewById(R.id.payment_method_card_group)!!)
        runUntil { "4444 33** **** 1111" in shownTexts(cards()) }
        scrollAndTap(cards().findViewById(R.id.add_new_card)!!)
        val adding = started(payments, PaymentAddNewCardActivity::class.java)
        val card = CardToken("2030", "01", "5555 55** **** 4444", null, "TOKC_JEDNORAZOWA", "https://static.payu.com/images/mobile/mastercard.png", true, CardStatus.ACTIVE)
        shadowOf(payments).receiveResult(adding, Activity.RESULT_OK, Intent().putExtra("card_token", card as Serializable))
        runUntil { "5555 55** **** 4444" in shownTexts(cards()) }
        val row = (0 until cards().childCount).map { cards().getChildAt(it) }.single { "5555 55** **** 4444" in shownTexts(it) }
        assertEquals(R.drawable.border_black_card_ralmetra_go, shadowOf(row.findViewById<View>(R.id.main_container)!!.background).createdFromResId)
    }
}

/**
 * Scan and go offers BLIK one-click (anna's BLIK alias) as the shop's checkout does: paying by it places the order in that
 * group and starts its PayU payment with the alias, the only BLIK token PayU's stand-in takes (its payment reads cancelled).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoBlikOneClickTest {
    @get:Rule val api = StandInApi()

    @Test
    fun payingByBlikOneClickUsesTheAlias() {
        signIn()
        val payments = paymentScreen()
        runUntil { "BLIK bez kodu" in payments.shownTexts() }
        scrollAndTap(payments.findViewById(R.id.payment_method_blik_one_click_group)!!)
        // her alias offered, no code asked for (the code field is for registering one)
        runUntil { payments.findViewById<View>(R.id.payment_method_blik_one_click_selected_bank)!!.isShown && !payments.findViewById<View>(R.id.blik_one_click_code)!!.isShown }
        scrollAndTap(payments.findViewById(R.id.pay_button)!!)
        val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, started(payments, OrderPaymentPendingActivity::class.java)).setup().get()
        @Suppress("UNCHECKED_CAST")
        val orders = api.state("scanAndGoOrders") as Map<Int, List<com.google.gson.JsonObject>>
        assertEquals(8, orders.values.flatten().single().getAsJsonObject("group").get("id").asInt)
        val manager = Robolectric.buildActivity(PaymentManagerActivity::class.java, started(pending, PaymentManagerActivity::class.java)).setup().get()
        runUntil { manager.isFinishing }
        val payU = api.call("GET", "orders/5001/PayUStatus") as JSONObject
        assertEquals("CANCELED", payU.getJSONArray("Orders").getJSONObject(0).getString("Status"))
    }
}

/**
 * A payment of a group that scan and go's pending screen does not pay (a bank transfer) shows its payment-failed screen
 * and starts no payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoUnpayableGroupTest {
    @get:Rule val api = StandInApi()

    @Test
    fun bankTransferStartsNoPayment() {
        signIn()
        val intent = OrderPaymentPendingActivity.prepareIntent(
            TakeAndGoOrderResponse("5001", 5001, TakeAndGoOrderSummary(emptyList(), 0.0, 12.99, 1, 12.99), false),
            TakeAndGoPaymentItem(TakeAndGoPaymentGroup.BANK.paymentGroupId, null, "Przelew", 1, "", null),
            CartItemsSummaryResponse("1", 12.99, 0.0, 12.99, 1, emptyList(), emptyList()), 1001, null, null, 12.99)
        val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, intent).setup().get()
        runUntil { pending.supportFragmentManager.fragments.any { it is CancelPaymentFragment && it.isResumed } }
        assertNull(generateSequence { shadowOf(pending).nextStartedActivity }.firstOrNull { it.component?.className == PaymentManagerActivity::class.java.name })
    }
}

/** A user with no BLIK alias saved gets the payment screen too, its one-click BLIK row asking for a code to register one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoNoBlikAliasTest {
    @get:Rule val api = StandInApi()

    @Test
    fun blikOneClickWithoutAliasAsksForCode() {
        signIn("kasia@example.com", "Kasia123!")
        val payments = paymentScreen()
        runUntil { "BLIK bez kodu" in payments.shownTexts() }
        scrollAndTap(payments.findViewById(R.id.payment_method_blik_one_click_group)!!)
        runUntil { payments.findViewById<View>(R.id.blik_one_click_code)!!.isShown }
    }
}
