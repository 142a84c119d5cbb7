/*
 * Six-digit code field. initView fills the edit text with the format_blik mask and makes it
 * numeric, centred and widely spaced. Every text change routed through handleFormattedText
 * rebuilds the mask from the digits typed so far, rewrites the text with the passed watcher
 * detached so setText does not re-enter it, and reports only the digits through onTextChanged.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputBaseBinding

class RalmetraInputBlik @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RalmetraInputBase<ViewRalmetraInputBaseBinding>(
    context = context,
    binding = ViewRalmetraInputBaseBinding.inflate(LayoutInflater.from(context), null, false),
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    init {
        addView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(R.string.format_blik)
            letterSpacing = 0.2F
            gravity = Gravity.CENTER
        }
    }

    override fun handleFormattedText(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        formattedBlik(s, before, count, textWatcher)
    }

    private fun formattedBlik(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        // Strips spaces and underscores so only the entered characters remain; e.g. masked text
        // holding 1, 2 and 3 yields "123", which then refills slots 0, 1 and 2.
        val text = s.toString().replace(" ", "").replace("_", "")
        val formattedText = StringBuilder(context.getString(R.string.format_blik))

        // Fill the digit slots of the mask, skipping the separator at index 3
        var textIndex = 0
        for (i in formattedText.indices) {
            if (textIndex < text.length && (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6)) {
                formattedText[i] = text[textIndex]
                textIndex++
            }
        }
        // Read before setText replaces the content. An insertion jumps to the first underscore, or
        // to the end when none is left. Equal counts keep selectionStart plus one. A deletion
        // steps back one, and one more if a space sits just before it; e.g. selectionStart 5 gives
        // 5, then 4 when index 4 holds a space.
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
            setSelection(cursorPosition.coerceAtMost(formattedText.length))
            addTextChangedListener(textWatcher)
        }
        onTextChanged?.invoke(formattedText.toString().replace(" ", "").replace("_", ""))
        isUpdating = false
    }
}
