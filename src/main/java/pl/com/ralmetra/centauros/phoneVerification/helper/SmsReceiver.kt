/*
 * Filters broadcasts down to SmsRetriever results, takes the first run of CODE_LENGTH digits from
 * a successful message and hands it to the one listener stored by setOnSmsReceiveListener; setting
 * a new listener replaces the old one.
 */
package pl.com.ralmetra.centauros.phoneVerification.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView

/**
 * Receives the SMS that SmsRetriever matched and hands on the verification code it holds.
 */
class SmsReceiver : BroadcastReceiver() {

    interface OnSmsReceiveListener {
        fun onReceive(code: String?)
    }

    private var listener: OnSmsReceiveListener? = null

    fun setOnSmsReceiveListener(listener: OnSmsReceiveListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        // A missing extras bundle, or a status that is not a Status, ends the call and the
        // listener is not told.
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
            val code = message?.let {
                // find returns the first match: if CODE_LENGTH were 6, "Code 123456" would give
                // 123456, and a message with no such digit run would give null.
                Regex("\\d{${VerificationCodeView.CODE_LENGTH}}").find(it)?.value
            }
            // Reached only on SUCCESS, and the code passed on may be null.
            listener?.onReceive(code)
        }
    }
}
