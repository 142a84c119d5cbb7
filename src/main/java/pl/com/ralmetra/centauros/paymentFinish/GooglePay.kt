package pl.com.ralmetra.centauros.paymentFinish

import android.app.Activity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.Const
import java.util.Locale

/**
 * Google Pay requests of the order payment: whether the user can pay with it, and the payment
 * sheet, whose result comes back to the activity's onActivityResult under
 * LOAD_PAYMENT_DATA_REQUEST_CODE. Cards are tokenized for PayU, the shop's payment operator.
 */
object GooglePay {

    const val LOAD_PAYMENT_DATA_REQUEST_CODE = 42

    private fun baseRequest() = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    private fun cardPaymentMethod() = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("MASTERCARD").put("VISA"))
        )
        .put(
            "tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject().put("gateway", "payu").put("gatewayMerchantId", Const.POS_ID))
        )

    fun isReadyToPayRequest(): JSONObject =
        baseRequest().put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))

    private fun paymentDataRequest(totalPrice: Double): JSONObject =
        isReadyToPayRequest().put(
            "transactionInfo", JSONObject()
                .put("totalPrice", String.format(Locale.US, "%.2f", totalPrice))
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", "PLN")
                .put("countryCode", "PL")
        )

    /**
     * Opens the Google Pay sheet for the total; the activity hears the outcome in onActivityResult.
     */
    fun isReadyToPayment(totalPrice: Double, activity: Activity) {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(if (BuildConfig.Sandbox) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        val paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
        val request = PaymentDataRequest.fromJson(paymentDataRequest(totalPrice).toString())
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, LOAD_PAYMENT_DATA_REQUEST_CODE)
    }
}
