/*
 * Places one BarcodeWidget under id 7 and drives it by calling onReceive with the update action
 * directly, reading what it drew through getViewFor. The first update runs before anything is set
 * on loginHelper and must show the join button without the number. The test then sets a token, the
 * CRM flag and a card number on that same widget's loginHelper and updates again, expecting the
 * barcode and no button.
 */
package pl.com.ralmetra.centauros.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation

/** The card widget on the home screen: a guest is asked to join the club; once a member signs in, an update draws the card. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowWidgetHost::class])
class BarcodeWidgetTest {

    @Test
    fun anUpdateDrawsTheSignedInMembersCard() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val home = shadowOf(AppWidgetManager.getInstance(app))
        // This registers id 7 for BarcodeWidget, so getAppWidgetIds for the provider returns it.
        // ShadowWidgetHost uses that to send a provider-wide update to id 7.
        home.bindAppWidgetId(7, ComponentName(app, BarcodeWidget::class.java))
        val widget = BarcodeWidget()
        // The widget is called as a plain object rather than through a broadcast, so the second
        // call below sees the loginHelper values set on this same instance.
        widget.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        val guestView = home.getViewFor(7)!!
        assertEquals(View.VISIBLE, guestView.findViewById<View>(R.id.widget_button)!!.visibility)
        assertEquals(View.GONE, guestView.findViewById<View>(R.id.widget_barcode_number)!!.visibility)

        // The second value is the current time in seconds (milliseconds / 1000) plus 3600, which
        // is one hour ahead of now.
        widget.loginHelper.setTokenV5(JwtToken("token-1", System.currentTimeMillis() / 1000 + 3600))
        widget.loginHelper.isCrm = true
        widget.loginHelper.cardNumber = "2900000123456"
        widget.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        // The views are read again after the second update, so the asserts check what that update
        // drew rather than the guest views held above.
        val card = home.getViewFor(7)!!
        assertEquals("2900000123456", card.findViewById<TextView>(R.id.widget_barcode_number)!!.text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.widget_barcode_image)!!.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.widget_button)!!.visibility)
    }
}
