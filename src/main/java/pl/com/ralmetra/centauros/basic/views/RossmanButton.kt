/*
 * Material button that passes every text it receives through EmojiCompat before display.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.emoji2.text.EmojiCompat

import com.google.android.material.button.MaterialButton

class RossmanButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var newText = text
        try {
            // If EmojiCompat is not initialized or processing throws, the exception is swallowed
            // and the unprocessed text is set instead.
            newText = text?.let { EmojiCompat.get().process(it) }
        } catch (e: Exception) {
        }
        super.setText(newText, type)
    }
}
