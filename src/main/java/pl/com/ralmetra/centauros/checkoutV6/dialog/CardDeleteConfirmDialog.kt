/*
 * Asks in a bottom sheet whether to delete a card and runs a caller-set callback only on the Yes
 * choice. The caller stores the callback with setOnConfirm before showing the sheet. onViewCreated
 * then wires the close icon and the No and Yes buttons, and the close icon and No only dismiss.
 */
package pl.com.ralmetra.centauros.checkoutV6.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import pl.com.ralmetra.centauros.R

class CardDeleteConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Held only in memory, so an instance the system builds by itself has no callback, and its Yes
     * button only dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(callback: () -> Unit) {
        onConfirm = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Layout resource of the card delete confirmation sheet
        return inflater.inflate(R.layout.dialog_card_delete_confirm, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancel: ImageView = requireView().findViewById(R.id.delecte_card_cancel)
        val no: MaterialButton = requireView().findViewById(R.id.delecte_card_no_button)
        val yes: MaterialButton = requireView().findViewById(R.id.delecte_card_yes_button)

        cancel.setOnClickListener { onCancelClicked(it) }
        no.setOnClickListener { onNoClicked(it) }
        yes.setOnClickListener { onYesClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onNoClicked(view: View) {
        dismiss()
    }

    private fun onYesClicked(view: View) {
        // Runs the callback first and then closes; when no callback was set, the ?. skips the
        // call.
        onConfirm?.invoke()
        dismiss()
    }
}
