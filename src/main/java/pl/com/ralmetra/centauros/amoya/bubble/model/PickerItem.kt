package pl.com.ralmetra.centauros.amoya.bubble.model

import android.graphics.Typeface

/**
 * One bubble of the picker: its text (with an optional smaller prefix line above the title), its
 * colours and whether it is selected. textSize is in pixels, prefixSizeSp in sp.
 */
class PickerItem {
    var title: String? = null
    var description: String? = null
    var textColor: Int? = null
    var textSize: Float = 40f
    var typeface: Typeface? = null
    var color: Int? = null
    var gradient: BubbleGradient? = null
    var overlayAlpha: Float = 0.5f
    var prefixText: String? = null
    var prefixColor: Int? = null
    var prefixSizeSp: Float = 12f
    var prefixTypeface: Typeface? = null
    var isSelected: Boolean = false
}
