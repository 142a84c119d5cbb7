/*
 * Wraps the inflated keypad layout and forwards each key press to the one listener held in
 * buttonClicked. Digits are sent as their text, and the back key as a delete.
 */
package pl.com.ralmetra.centauros.gtp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewGtpKeyboardBinding

/**
 * The price keypad of "guess the price": digit keys report their digit, the back key a deletion.
 */
class GtpKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface ButtonClickedListener {
        fun buttonClick(buttonValue: String)
        fun deleteClick()
    }

    var buttonClicked: ButtonClickedListener? = null

    private val binding = ViewGtpKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The list index is the digit sent, so key0 to key9 must stay in this order; with no listener
     * set, presses do nothing.
     */
    init {
        listOf(
            binding.key0, binding.key1, binding.key2, binding.key3, binding.key4,
            binding.key5, binding.key6, binding.key7, binding.key8, binding.key9
        ).forEachIndexed { digit, key ->
            key.setOnClickListener { buttonClicked?.buttonClick(digit.toString()) }
        }
        binding.keyBack.setOnClickListener { buttonClicked?.deleteClick() }
    }
}
