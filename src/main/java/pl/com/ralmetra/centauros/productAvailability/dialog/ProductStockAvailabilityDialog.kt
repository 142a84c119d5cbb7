/*
 * Full-screen alert dialog that tells the user the stock of basket items has changed. The caller
 * fills basketItems and sets the listener before the dialog is created. The list then goes to
 * ProductCheckStockAdapter, and the OK button notifies the listener before closing. The view
 * binding exists only from onCreateDialog until onDestroyView.
 */
package pl.com.ralmetra.centauros.productAvailability.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.databinding.DialogAvailabilityStockChangeBinding
import pl.com.ralmetra.centauros.productAvailability.adapters.ProductCheckStockAdapter
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class ProductStockAvailabilityDialog : DialogFragment() {
    private var _binding: DialogAvailabilityStockChangeBinding? = null
    /**
     * Throws if used outside the span from onCreateDialog to onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    var productAvailabilityChangeDialogListener: ProductAvailabilityChangeDialogListener? = null

    /**
     * Must be filled before onCreateDialog runs, since the adapter gets this same list there.
     */
    val basketItems: MutableList<BasketItemDetails> = ArrayList()
    override fun onStart() {
        super.onStart()
        // Run in onStart because the dialog window is set up by then; it stretches the dialog to
        // fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogAvailabilityStockChangeBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.FullScreenDialogProductUnAvailable
        )
        binding.buttonOk.text = getString(R.string.update_go_to_shop)
        // The listener is notified before dismissing; with no listener the button only closes the
        // dialog.
        binding.buttonOk.onClick {
            productAvailabilityChangeDialogListener?.onClickOk()
            dismiss()
        }
        binding.txtProductStockMessage.text = getString(R.string.txtDialogStockMessage)

        binding.availabilityStockChangeList.adapter =
            ProductCheckStockAdapter(basketItems, basketItems)

        // These two controls from the shared layout are not used in this dialog.
        binding.buttonFinishAndPay.hide()
        binding.dialogOptionsClose.hide()

        builder.setView(binding.root)
        return builder.create()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface ProductAvailabilityChangeDialogListener {
        fun onClickOk()
    }

}
