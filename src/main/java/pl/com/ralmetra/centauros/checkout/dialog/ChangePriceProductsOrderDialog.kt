/*
 * Read-only bottom sheet that lists the cart items it is given and opens at full height. The
 * caller fills basketItems before the view is built, and onViewCreated hands that list to
 * ChangePriceProductsOrderAdapter. The second button is hidden, and the confirm and close buttons
 * only dismiss, so nothing is reported back to the caller.
 */
package pl.com.ralmetra.centauros.checkout.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.adapters.ChangePriceProductsOrderAdapter
import pl.com.ralmetra.centauros.databinding.DialogChangeProductsOrderBinding

class ChangePriceProductsOrderDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogChangeProductsOrderBinding
    /**
     * Read only in onViewCreated, so the caller must fill it before the sheet's view is created.
     */
    val basketItems: MutableList<CartItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeProductsOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window is attached, so the view's parent is the sheet container
        // that BottomSheetBehavior.from expects. Expanding here opens the sheet at full height
        // instead of its peek height.
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is shared with ChangeProductsOrderDialog, where this button sends a no
        // answer; here it is hidden, leaving confirm and close.
        binding.buttonFinish.hide()
        binding.title.text = getText(R.string.change_products_order_title_short)

        binding.buttonConfirm.setOnClickListener() {
            dismiss()
        }

        binding.closeButton.setOnClickListener() {
            dismiss()
        }

        binding.recyclerView.adapter = ChangePriceProductsOrderAdapter(basketItems)

    }

}
