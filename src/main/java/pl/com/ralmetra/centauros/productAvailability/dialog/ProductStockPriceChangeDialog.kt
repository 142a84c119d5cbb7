/*
 * Shows a dialog styled by a bottom-sheet theme that lists basket items with changed stock and
 * changed price. Unlike the alert-based stock dialog, it inflates its view in onCreateView and
 * wires buttons in onViewCreated. Confirm and cancel each notify the PriceChangeListener and then
 * dismiss, while close only dismisses. The adapter receives the stock list and the price list as
 * separate arguments.
 */
package pl.com.ralmetra.centauros.productAvailability.dialog

import pl.com.ralmetra.centauros.productAvailability.adapters.ProductCheckStockAdapter as BasketItemDetailsAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogProductStockPriceChangeBinding
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails

class ProductStockPriceChangeDialog : DialogFragment() {

    private var listener: PriceChangeListener? = null
    /**
     * Accessing it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogProductStockPriceChangeBinding

    /**
     * Supplies the dialog style the DialogFragment uses when it builds its dialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogChangeTheme

    /**
     * Notifies before dismissing, the reverse of the stock dialog's cancel.
     */
    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private val stockItems = mutableListOf<BasketItemDetails>()
    private val priceItems = mutableListOf<BasketItemDetails>()

    /**
     * Both getters hand out the live lists the adapter reads, not copies.
     */
    fun getStockItems(): List<BasketItemDetails> = stockItems

    fun getPriceItems(): List<BasketItemDetails> = priceItems

    fun setListener(listener: PriceChangeListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProductStockPriceChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.closeButton.setOnClickListener(::onCloseClick)
        // The stock list is passed first and the price list second, so the adapter can tell the
        // two kinds of change apart.
        binding.itemsList.adapter = BasketItemDetailsAdapter(stockItems, priceItems)
    }

    interface PriceChangeListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Applied in onStart, once the window exists, so the dialog fills the screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
