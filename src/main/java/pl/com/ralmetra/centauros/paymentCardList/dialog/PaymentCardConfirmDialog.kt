/*
 * Keeps a caller-supplied confirm action in a field and wires it to the inflated sheet's buttons;
 * the delete and set-default dialogs use it unchanged.
 */
package pl.com.ralmetra.centauros.paymentCardList.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.databinding.DialogDelectecCardBinding

/**
 * A yes/no sheet about a payment card: cancel and "no" close it, "yes" runs the confirm click
 * and closes it.
 */
abstract class PaymentCardConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Not saved with the fragment, so after the sheet is recreated it is null and "yes" only
     * dismisses until it is set again.
     */
    private var confirmClick: (() -> Unit)? = null

    fun setConfirmClick(click: () -> Unit) {
        confirmClick = click
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogDelectecCardBinding.inflate(inflater, container, false).apply {
            delecteCardCancel.setOnClickListener { dismiss() }
            delecteCardNoButton.setOnClickListener { dismiss() }
            delecteCardYesButton.setOnClickListener {
                confirmClick?.invoke()
                dismiss()
            }
        }.root
}
