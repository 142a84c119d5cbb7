package pl.com.ralmetra.centauros.phoneVerification.views

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * One digit box of the verification code: reports text pasted into it to onPasteListener, so the
 * whole code can be spread over the boxes, instead of pasting it into this box.
 */
class EditTextMonitor : TextInputEditText {

    var onPasteListener: ((String) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = onPasteListener
        if (id == android.R.id.paste && listener != null) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val pasted = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
            listener(pasted?.toString().orEmpty())
            return true
        }
        return super.onTextContextMenuItem(id)
    }
}
