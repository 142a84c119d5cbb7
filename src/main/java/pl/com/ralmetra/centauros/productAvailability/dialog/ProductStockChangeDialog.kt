/*
 * Shows a full-screen alert dialog listing basket items. The caller passes a StockChangeListener
 * with setListener before showing it. Confirm only notifies the listener and leaves the dialog
 * open. Cancel dismisses and then notifies. Close only dismisses. The binding is created in
 * onCreateDialog and released in onDestroyView.
 */
package pl.com.ralmetra.centauros.productAvailability.dialog

import pl.com.ralmetra.centauros.productAvailability.adapters.ProductCheckStockAdapter as BasketItemDetailsAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogProductStockChangeBinding
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails

class ProductStockChangeDialog: DialogFragment() {

    private var listener: StockChangeListener? = null
    private var _binding: DialogProductStockChangeBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val items: MutableList<BasketItemDetails> = mutableListOf()

    /**
     * Does not dismiss, so closing after a confirm is left to the listener.
     */
    private fun onPositiveClick(view: View) {
        listener?.onConfirm()
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closing.
     */
    private fun onNegativeClick(view: View) {
        dismiss()
        listener?.onCancel()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Returns the same list the adapter displays, not a copy, behind a read-only type.
     */
    fun getItems(): List<BasketItemDetails> = items

    fun setListener(listener: StockChangeListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogProductStockChangeBinding.inflate(
            LayoutInflater.from(context)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.StockChangeAlertDialogTheme).apply {

            binding.confirmButton.setOnClickListener(::onPositiveClick)
            binding.cancelButton.setOnClickListener(::onNegativeClick)
            binding.closeButton.setOnClickListener(::onCloseClick)
            // The one items list is passed as both adapter arguments, so both see the same
            // entries.
            binding.itemsList.adapter = BasketItemDetailsAdapter(items, items)

            setView(binding.root)
        }
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views so they are not kept alive by the fragment.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Done in onStart because the dialog window exists by then, so the full-screen size
            // takes effect.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    interface StockChangeListener {
        fun onConfirm()
        fun onCancel()
    }
}
