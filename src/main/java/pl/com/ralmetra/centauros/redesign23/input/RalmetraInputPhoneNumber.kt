/*
 * Phone number field whose edit text shows the format_phone_number mask, refilled with the typed
 * digits on each change through handleFormattedText. A smaller companion layout is sized from
 * inputSize. formattedPhoneNumber keeps previousText between calls so it can reject input once all
 * digit slots are full. phoneNumber reads the digits back.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputPhoneNumberBinding

class RalmetraInputPhoneNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RalmetraInputBase<ViewRalmetraInputPhoneNumberBinding>(
    context = context,
    binding = ViewRalmetraInputPhoneNumberBinding.inflate(LayoutInflater.from(context), null, false),
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    private var previousText: String? = null
    
    init {
        addView(binding.root)
    }

    override fun initView() {
        super.initView()
        // Sizes follow inputSize: 0 gives 12/32, 1 gives 14/40, any other value 16/48. The small
        // layout's height is endSize + 8 passed through toDp, e.g. 48 for size 1, and startSize
        // becomes the small edit text's text size.
        val startSize: Float
        val endSize: Int
        when(inputSize) {
            0 -> {
                startSize = 12F
                endSize = 32
            }
            1 -> {
                startSize = 14F
                endSize = 40
            }
            else -> {
                startSize = 16F
                endSize = 48
            }
        }
        if (lastFocus) binding.inputLayoutSmall.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        val layoutParams = binding.inputLayoutSmall.layoutParams
        layoutParams.height = (endSize + 8).toDp
        binding.inputLayoutSmall.layoutParams = layoutParams
        binding.editTextSmall.textSize = startSize
        binding.editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(R.string.format_phone_number)
            letterSpacing = 0F
        }
        binding.inputLayoutSmall.show()
    }

    override fun handleFormattedText(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        formattedPhoneNumber(s, before, count, textWatcher)
    }

    fun formattedPhoneNumber(
        s: CharSequence?,
        before: Int,
        count: Int,
        textWatcher: TextWatcher
    ) {
        // Seeded from the first text seen, previousText then tracks the last accepted text, which
        // the full-mask branch uses to undo growth.
        if (previousText.isNullOrEmpty()) previousText = s.toString()
        val rawText  = s?.toString()?.replace("_", "")
        // Once the mask is filled, keep the text unformatted and block further growth
        if (rawText != null && rawText.length >= 11) {
            // With underscores removed, 11 characters means all nine digit slots and both
            // separators are filled. Longer text that grew past previousText is rejected by
            // restoring previousText, while longer text that did not grow becomes the new
            // previousText. E.g. typing a tenth digit gives 12 characters, so the 11-character
            // number stays and the cursor goes to its end.
            if (rawText.length == 11) previousText = rawText 
            else if ((s?.length ?: 0) > (previousText?.length ?: 0)) binding.editText.setText(previousText)
            else previousText = rawText
            val cursorPosition = previousText?.length ?: 0
            binding.editText.apply {
                removeTextChangedListener(textWatcher)
                setText(previousText)
                setSelection(cursorPosition)
                addTextChangedListener(textWatcher)
            }
            onTextChanged?.invoke(previousText.orEmpty())
            isUpdating = false
        } else {
            // Below the limit the text is remasked and digits fill slots 0-2, 4-6 and 8-10 in
            // order, so digits 12345 land at indices 0, 1, 2, 4 and 5.
            previousText = rawText ?: ""
            val text = s.toString().replace(" ", "").replace("_", "")
            val formattedText = StringBuilder(context.getString(R.string.format_phone_number))
            // Fill the digit slots of the mask, skipping the separators at indices 3 and 7
            var textIndex = 0
            for (i in formattedText.indices) {
                if (textIndex < text.length && (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6 || i == 8 || i == 9 || i == 10)) {
                    formattedText[i] = text[textIndex]
                    textIndex++
                }
            }
            // An insertion moves the cursor to the first underscore or to the end. Equal counts
            // keep selectionStart plus one. A deletion steps back one, and once more past a
            // preceding space.
            var cursorPosition = binding.editText.selectionStart + 1
            if (count > before) {
                cursorPosition = formattedText.indexOf("_")
                if (cursorPosition == -1) {
                    cursorPosition = formattedText.length
                }
            } else if (count < before) {
                cursorPosition--
                if (cursorPosition > 1) {
                    if (formattedText[cursorPosition - 1] == ' ') {
                        cursorPosition--
                    }
                }
            }
            binding.editText.apply {
                removeTextChangedListener(textWatcher)
                setText(formattedText)
                setSelection(cursorPosition)
                addTextChangedListener(textWatcher)
            }
            onTextChanged?.invoke(formattedText)
            isUpdating = false
        }
    }

    /**
     * The getter drops spaces and underscores and trims, leaving the digits. The setter removes
     * the first "+48" before writing, so "+48123456789" is set as "123456789".
     */
    var phoneNumber: String
        get() = binding.editText.text.toString().replace(" ", "").replace("_", "").trim()
        set(value) {
            binding.editText.setText(value.replaceFirst("+48", ""))
        }
}
