/*
 * Shows a full-screen dialog about changed stock or prices and hands control back to the caller
 * through a listener passed in the constructor. onCreateView inflates the binding, and onStart
 * widens the window to the full parent. onViewCreated wires the confirm and acknowledge buttons,
 * which act the same: each calls the listener and then dismisses.
 */
package pl.com.ralmetra.centauros.checkoutV6.dialog

import a10.OrderInfoChangeStockPriceBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

class OrderInfoChangeStockPriceDialog(
    private val listener: (() -> Unit)? = null,
) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: OrderInfoChangeStockPriceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderInfoChangeStockPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Full-screen dialog style resource
    override fun getTheme(): Int = R.style.BottomSheetDialogChangeTheme

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no listener
        // and closes.
        if (listener == null) return dismiss()

        with(binding) {
            confirmButton.setOnClickListener { onConfirmClicked(it) }
            acknowledgeButton.setOnClickListener { onAcknowledgeClicked(it) }
        }
    }

    private fun onConfirmClicked(view: View) {
        // The listener is never null at this point, because onViewCreated dismisses before wiring
        // the buttons when it is null; it runs before the dialog closes.
        listener?.invoke()
        dismiss()
    }

    private fun onAcknowledgeClicked(view: View) {
        listener?.invoke()
        dismiss()
    }
}
