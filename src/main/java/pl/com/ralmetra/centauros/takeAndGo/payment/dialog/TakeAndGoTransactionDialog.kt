/*
 * Shows a pending transaction's bar code, as a CODE_128 image and as text, in a bottom sheet
 * styled TransparentBottomSheetStyle. newInstance stores the transaction in the arguments, and
 * onCreate reads it back. onCreateView inflates the binding, then onViewCreated fills the views,
 * wires the close button and registers onShow to size the sheet once it appears.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import barcode.BarcodeModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import pl.com.ralmetra.centauros.databinding.DialogTakeAndGoTransactionBinding
import imageloading.ImageLoader
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPendingTransaction

/**
 * Bottom sheet that shows the pending transaction's barcode. The listener comes through the
 * constructor, not through the arguments bundle, so a sheet recreated by the system has none.
 */
class TakeAndGoTransactionDialog(private val listener: DismissListener? = null) : Hilt_TakeAndGoTransactionDialog() {

    companion object {
        fun newInstance(pendingTransaction: TakeAndGoPendingTransaction?, listener: DismissListener): TakeAndGoTransactionDialog {
            return TakeAndGoTransactionDialog(listener).apply {
                arguments = Bundle().apply {
                    putSerializable("pending_transaction", pendingTransaction)
                }
            }
        }
    }

    private lateinit var binding: DialogTakeAndGoTransactionBinding
    private var pendingTransaction: TakeAndGoPendingTransaction? = null

    /**
     * Runs once the sheet is shown, after the root view has been laid out, so rootView.height is a
     * measured value rather than 0. Afterwards the root's grandparent view is asked to lay out
     * again.
     */
    private fun onShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val rootView = binding.root
        dialog.o().R0(rootView.height)
        rootView.parent.parent.requestLayout()
    }

    /**
     * Dismisses first and then tells the listener, so the listener runs with the sheet already
     * closing.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        listener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle)
        // If the transaction is missing from the arguments it stays null, and onViewCreated then
        // sets up neither the bar code nor the close button.
        pendingTransaction = arguments?.getSerializable("pending_transaction") as TakeAndGoPendingTransaction?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTakeAndGoTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the sheet has no listener
        // and closes.
        if (listener == null) return dismiss()
        dialog?.setOnShowListener { onShow(it) }
        // The bar code string is wrapped in a BarcodeModel with format CODE_128 and handed to
        // ImageLoader with barcodeImage as the target. The same string is also put in barcodeText.
        pendingTransaction?.let { transaction ->
            ImageLoader.with(this)
                .J(BarcodeModel(transaction.barCode, BarcodeFormat.CODE_128))
                .F0(binding.barcodeImage)
            binding.barcodeText.text = transaction.barCode
            binding.closeButton.setOnClickListener { onCloseClick(it) }
        }
    }

    /**
     * Implemented by the caller of newInstance. onDismiss fires only after the close button is
     * tapped, not when the sheet is closed in any other way.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
