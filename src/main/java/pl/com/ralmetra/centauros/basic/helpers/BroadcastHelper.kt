package pl.com.ralmetra.centauros.basic.helpers

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import pl.com.ralmetra.centauros.widget.BarcodeWidget
import pl.com.ralmetra.centauros.widget.DiscountWidget

/**
 * Sends the app's own broadcasts (to this package only) that the open screens, services and
 * widgets listen to.
 */
class BroadcastHelper(private val context: Context?) {

    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        val context = context ?: return
        context.sendBroadcast(Intent(action).setPackage(context.packageName).apply(extras))
    }

    /** The basket or the chosen delivery changed: screens reload the cart. */
    fun sendBroadcast() = send("updateCart")

    fun loginChange(logIn: Boolean, backToDashboard: Boolean) = send("loginChange") {
        putExtra("EXTRA_LOG_IN", logIn)
        putExtra("BACK_TO_DASHBOARD", backToDashboard)
    }

    fun loginDataSuccess() = send("actionLoginDataLoaded")

    fun gcmTokenError() = send("GCM_TOKEN_ERROR")

    fun deliveryChanged() = send("deliveryChanged")

    fun deliveryCrmProductLoaded() = send("deliveryCrmProductLoaded")

    fun shoppingListChanged() = send("shoppingListChanged")

    /** The upload of an opinion's files has ended. */
    fun release() = send("actionPremiereFilesUploadComplete")

    fun actionSatisfaction(token: String?, notificationId: Int) = send("ACTION_SATISFACTION") {
        putExtra("token", token)
        putExtra("notificationId", notificationId)
    }

    fun actionRalmetraGoFinishPayment(orderId: Int, notificationId: Int) =
        send("ACTION_RALMETRA_GO_FINISH_PAYMENT") {
            putExtra("orderId", orderId)
            putExtra("notificationId", notificationId)
        }

    /** Asks the home-screen widgets to redraw (the card barcode and the discounts follow the login). */
    fun updateWidget() {
        val context = context ?: return
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (widget in listOf(BarcodeWidget::class.java, DiscountWidget::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(context, widget))
            if (ids.isEmpty()) continue
            context.sendBroadcast(Intent(context, widget).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            })
        }
    }
}
