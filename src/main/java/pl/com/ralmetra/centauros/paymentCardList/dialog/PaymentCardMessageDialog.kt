/*
 * Inflates one layout, puts the subclass's string resource into its text view and closes on the
 * button; the fail and info dialogs differ only in that resource.
 */
package pl.com.ralmetra.centauros.paymentCardList.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R

/**
 * A sheet with one message about payment cards and a button that closes it.
 */
abstract class PaymentCardMessageDialog(@StringRes private val message: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_payment_card_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls skip a view missing from the layout instead of throwing.
        view.findViewById<TextView>(R.id.payment_card_message)?.setText(message)
        view.findViewById<View>(R.id.payment_card_message_close)?.setOnClickListener { dismiss() }
    }
}
