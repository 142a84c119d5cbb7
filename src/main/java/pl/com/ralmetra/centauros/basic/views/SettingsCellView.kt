/*
 * A settings row that inflates its layout into itself through view binding and sets the label text
 * from the SettingCell_text XML attribute.
 */
package pl.com.ralmetra.centauros.basic.views

import databinding.SettingsCellBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import pl.com.ralmetra.centauros.R

class SettingsCellView : RelativeLayout {

    var binding: SettingsCellBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = SettingsCellBinding.inflate(LayoutInflater.from(getContext()), this, true)

        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SettingCell,
                defStyleAttr, 0)

        // If the attribute is absent, getString returns null and the label shows no text.
        binding.label.text = typedArray.getString(R.styleable.SettingCell_text)
        // The typed array must not be read after recycle, so this stays after the last read.
        typedArray.recycle()
    }
}
