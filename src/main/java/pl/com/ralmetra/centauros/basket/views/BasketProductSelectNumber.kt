/*
 * Quantity stepper that keeps a chosen count between 1 and maxStock, driven by minus and plus
 * buttons and by typing into a text field. Call setData before any button press or focus loss,
 * because those report through the lateinit listener. A TextWatcher clamps typed text live, but
 * the text is only committed to selectNumber when focus leaves the field or a button is pressed
 * while it has focus. refreshView writes selectNumber back to the field with the watcher detached
 * and greys each button at its limit.
 */
package pl.com.ralmetra.centauros.basket.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductSelectNumberListener
import pl.com.ralmetra.centauros.databinding.BasketProductSelectNumberBinding

class BasketProductSelectNumber : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    val binding: BasketProductSelectNumberBinding by lazy {
        BasketProductSelectNumberBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Properties declared below are initialized after this block, so it only registers listeners
     * and reads no state yet.
     */
    init {
        addView(binding.root)
        binding.buttonMinus.setOnClickListener { changeNumber(-1) }
        binding.buttonPlus.setOnClickListener { changeNumber(1) }
        // On losing focus, a parsed value that differs from selectNumber is committed and
        // reported; unparsable text such as an empty field is replaced by the stored value on any
        // focus change.
        binding.selectNumberText.setOnFocusChangeListener { _, b ->
            val numberText = binding.selectNumberText.text.toString()
            val number = numberText.toIntOrNull()
            if (number != null) {
                if (!b && number != selectNumber) {
                    selectNumber = number
                    basketProductSelectNumberListener.onClickChangeNumber(selectNumber)
                }
            } else {
                refreshView()
            }
        }
    }

    var maxStock = 99
    var selectNumber = 0
    lateinit var basketProductSelectNumberListener: BasketProductSelectNumberListener

    fun setData(stock: Int, select: Int, listener: BasketProductSelectNumberListener) {
        selectNumber = select
        maxStock = stock
        basketProductSelectNumberListener = listener
        refreshView()
    }

    /**
     * While the field is focused the typed value takes precedence over selectNumber, and pressing
     * a button ends editing.
     */
    private fun changeNumber(number: Int) {
        if (binding.selectNumberText.hasFocus()) {
            var number2 = binding.selectNumberText.text.toString()
            val number3 =
                if (number2.isNotEmpty()) {
                    number2.toInt()
                } else {
                    selectNumber
                }
            // Plus steps only from 1 to maxStock-1 and minus only from 2 to maxStock, so the
            // result stays in 1..maxStock. With maxStock 5, plus at 5 and minus at 1 only commit
            // the typed value. Values above maxStock snap to maxStock.
            if (((number3 in 1 until maxStock && number > 0) || (number3 in 2..maxStock && number < 0))) {
                selectNumber = number3 + number
                basketProductSelectNumberListener.onClickChangeNumber(selectNumber)
            } else if (number3 > maxStock) {
                selectNumber = maxStock
                basketProductSelectNumberListener.onClickChangeNumber(selectNumber)
            } else if (number3 in 1..maxStock && number3 != selectNumber) {
                selectNumber = number3
                basketProductSelectNumberListener.onClickChangeNumber(selectNumber)
            }
            // refreshView runs before clearFocus so the focus listener sees text equal to
            // selectNumber and does not report again.
            refreshView()
            binding.selectNumberText.clearFocus()
            val imm =
                binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.selectNumberText.windowToken, 0)
        } else if (((selectNumber in 1 until maxStock && number > 0) || (selectNumber in 2..maxStock && number < 0))) {
            selectNumber += number
            basketProductSelectNumberListener.onClickChangeNumber(selectNumber)
            refreshView()
        } else if (selectNumber > maxStock) {
            selectNumber = maxStock
            basketProductSelectNumberListener.onClickChangeNumber(selectNumber)
            refreshView()
        }
    }

    val numberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Clamps while typing: values above maxStock become maxStock, zero, negatives or
        // unparsable text become 1, and an empty field is left for further typing. Each replace
        // re-enters this method with the corrected text.
        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                if (editable.isNotEmpty()) {
                    val text = editable.toString().toIntOrNull()
                    if (text != null && text >= 1) {
                        if (text > maxStock) {
                            editable.replace(0, editable.length, maxStock.toString())
                        }
                    } else {
                        editable.replace(0, editable.length, "1")
                    }
                    // Only recolors the buttons, from the stored selectNumber rather than the
                    // typed text.
                    refreshView(true)
                }
            }
        }
    }

    private fun refreshView(onlyButton: Boolean = false) {
        if (!onlyButton) {
            // Detached so that writing the stored value is not clamped or re-handled by the
            // watcher.
            binding.selectNumberText.removeTextChangedListener(numberTextWatcher)
            binding.selectNumberText.setText(selectNumber.toString())
            binding.selectNumberText.addTextChangedListener(numberTextWatcher)
        }
        // Buttons at their limit get the base_300 tint and others base_500, e.g. selectNumber 1
        // with maxStock 1 greys both.
        if (selectNumber <= 1) {
            binding.buttonMinus.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_300
                )
            )
        } else {
            binding.buttonMinus.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_500
                )
            )
        }
        if (selectNumber >= maxStock) {
            binding.buttonPlus.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_300
                )
            )
        } else {
            binding.buttonPlus.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.base_500
                )
            )
        }
    }
}
