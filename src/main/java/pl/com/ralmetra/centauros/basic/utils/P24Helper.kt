/*
 * Builds p24lib transfer parameters. createPayment copies a P24Data record into a
 * TransactionParams.Builder that the caller can still change before building. createPaymentByUrl
 * passes a URL straight to ExpressParams.
 */
package pl.com.ralmetra.centauros.basic.utils

import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.paymentManager.model.P24Data
import pl.welrilin.p24lib.settings.SdkConfig
import pl.welrilin.p24lib.transfer.direct.TransactionParams
import pl.welrilin.p24lib.transfer.express.ExpressParams

class P24Helper(private val testMode: Boolean = Const.TEST) {

    companion object {
        const val P24_INTENT_CODE = 25
    }

    /**
     * Each new instance sets this global SDK flag, so it affects the whole SDK, not just this
     * helper.
     */
    init {
        SdkConfig.setFinishOnBackButtonEnabled(true)
    }

    fun createPayment(paymentData: P24Data?): TransactionParams.Builder {
        // A null record yields an empty builder instead of failing, leaving every field unset.
        return paymentData.let {
            if (it != null) {
                create(it)
            }else {
                TransactionParams.Builder()
            }
        }
    }

    private fun create(paymentData: P24Data): TransactionParams.Builder {
        return TransactionParams.Builder().apply {
            sessionId(paymentData.p24SessionId)
            // Missing amount, method or merchantId values are sent as 0 rather than left unset.
            amount(paymentData.p24Amount?.toInt() ?: 0)
            currency(paymentData.p24Currency)
            address(paymentData.p24Address)
            client(paymentData.p24Client)
            country(paymentData.p24Country)
            email(paymentData.p24Email)
            zip(paymentData.p24Zip)
            city(paymentData.p24City)
            description(paymentData.p24Description)
            method(paymentData.p24Method?.toInt() ?: 0)
            language(paymentData.p24Language)
            urlStatus(paymentData.p24UrlStatus)
            merchantId(paymentData.p24MerchantId?.toInt() ?: 0)
            // The checksum comes from Const, not from the payment record.
            crc(Const.CRC)
        }
    }

    fun createPaymentByUrl(url: String): ExpressParams {
        return ExpressParams.create(url)
    }
}
