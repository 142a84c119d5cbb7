/*
 * Formats a numeric text field as a zip code by filling typed digits into the template from
 * R.string.format_zip_code. The field starts out showing that template. On each edit,
 * handleFormattedText passes the raw text to formattedZipCode, which rebuilds the template with
 * the digits, places the cursor and writes the result back. It then reports the new text through
 * onTextChanged and clears isUpdating.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputBaseBinding

class RalmetraInputZipCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RalmetraInputBase<ViewRalmetraInputBaseBinding>(
    context,
    ViewRalmetraInputBaseBinding.inflate(LayoutInflater.from(context), null, false),
    attrs,
    defStyleAttr
) {

    init {
        addView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.editText.apply {
            // Set inputType to NUMBER
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            // Set text to format
            setText(R.string.format_zip_code)
            letterSpacing = 0.2f
        }
    }

    override fun handleFormattedText(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        formattedZipCode(s, before, count, textWatcher)
    }

    /**
     * The text watcher is detached while the rebuilt text is set, so setText does not fire it
     * again and start an endless formatting loop.
     */
    private fun formattedZipCode(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        // Only '-' and '_' are removed, so the digit sequence is taken from whatever else remains
        // in the text.
        val digitsOnly = s.toString().replace("-", "").replace("_", "")
        val formatedZipCode = StringBuilder(context.getString(R.string.format_zip_code))

        var digitsIndex = 0
        for (i in 0 until formatedZipCode.length) {
            // Template positions 0, 1, 3, 4 and 5 take digits in order, and all other positions
            // keep their template characters. For example, "1234" fills 0, 1, 3 and 4, while
            // position 5 stays as in the template. Digits beyond the fifth are dropped.
            if (digitsIndex < digitsOnly.length && (i == 0 || i == 1 || i == 3 || i == 4 || i == 5)) {
                formatedZipCode[i] = digitsOnly[digitsIndex]
                digitsIndex++
            }
        }

        val selectionStart = binding.editText.selectionStart
        // This default is used when a replacement keeps the length the same. It is capped at the
        // text length so setSelection gets a valid index.
        var newCursorPosition = (selectionStart + 1).coerceAtMost(formatedZipCode.length)
        // After an insertion, the cursor jumps to the first '_' slot that is left, or to the end
        // when every slot is filled. After a deletion, it stays where it is, but steps back one
        // place if it sits just after a '-'.
        if (count > before) {
            val underscorePosition = formatedZipCode.indexOf("_")
            newCursorPosition = if (underscorePosition != -1) underscorePosition else formatedZipCode.length
        } else if (count < before) {
            newCursorPosition = if (selectionStart > 1 && formatedZipCode[selectionStart - 1] == '-') {
                selectionStart - 1
            } else {
                selectionStart
            }
        }

        binding.editText.apply {
            removeTextChangedListener(textWatcher)
            setText(formatedZipCode)
            setSelection(newCursorPosition)
            addTextChangedListener(textWatcher)
        }
        onTextChanged?.invoke(formatedZipCode)
        isUpdating = false
    }
}
