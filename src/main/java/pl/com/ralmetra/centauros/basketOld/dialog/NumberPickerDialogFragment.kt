/*
 * Shows a full-screen dialog in which the user picks a quantity from a list and hands it to a
 * listener. The secondary constructors call configurePicker, which sets selectedValue and
 * pickerValues before any view exists. onViewCreated then wires the buttons and passes both values
 * to the picker in setupPicker. Confirm reports the picker's current item and closes the dialog,
 * while cancel and close only close it.
 */
package pl.com.ralmetra.centauros.basketOld.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.FragmentNumberPickerBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoProduct

class NumberPickerDialogFragment(private val listener: NumberSelectionListener? = null) :
    DialogFragment() {

    private lateinit var binding: FragmentNumberPickerBinding
    /**
     * Starting selection given to the picker. It is not updated as the user scrolls.
     */
    private var selectedValue: Int = 0
    private var pickerValues = emptyList<Int>()

    private fun setupPicker() {
        binding.numberPicker.apply {
            setValues(pickerValues)
            setMaxVisibleItems(7) // Liczba wyświetlanych elementów
            setSelectedValue(selectedValue)
        }
    }

    // The picker offers at most 99 items; the selection is clamped to that range
    private fun configurePicker(itemQuantity: Int, maxProductStock: Int, zeroAble: Boolean = false) {
        val maxStock = if (maxProductStock > 99) 99 else maxProductStock
        // The selection is capped at the stock. With a quantity of 5 and a stock of 150, the cap
        // is 99 and the selection is 5. With a stock of 3, the selection is 3.
        selectedValue = if (maxStock < itemQuantity) maxStock else itemQuantity
        pickerValues = buildRange(maxStock, zeroAble)
    }

    /**
     * With edge 3, zeroAble gives [0, 1, 2, 3] and otherwise [1, 2, 3]. An edge of 0 without
     * zeroAble gives an empty list.
     */
    private fun buildRange(edge: Int, zeroAble: Boolean): List<Int> =
        (if (zeroAble) 0..edge else 1..edge).toList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNumberPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int = R.style.DialogFragmentTheme

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-screen size is set here rather than in
        // onCreateView.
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
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.closeButton.setOnClickListener { onCloseClick() }
        binding.confirmButton.setOnClickListener { onConfirmClick() }
        setupPicker()
    }

    // region LISTENERS
    private fun onCancelClick() {
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        // Reads the picker's current item, not selectedValue, so the user's scrolling is what gets
        // reported.
        listener?.onNumberSelected(binding.numberPicker.selectedItem)
        dismiss()
    }
    // endregion

    constructor(listener: NumberSelectionListener, product: BasketItemDetails) : this(listener) {
        configurePicker(
            product.quantity,
            product.stockQuantity
        )
    }

    /**
     * Passes zeroAble as true, so this product type can be set to 0, unlike a basket item, whose
     * list starts at 1.
     */
    constructor(listener: NumberSelectionListener, product: RalmetraGoProduct) : this(listener) {
        configurePicker(
            product.quantity,
            product.maxProductStock,
            true
        )
    }

    interface NumberSelectionListener {
        fun onNumberSelected(value: Int)
    }
}
