/*
 * BubblePicker invokes these callbacks after a tap has changed selection.
 */
package pl.com.ralmetra.centauros.amoya.bubble

import pl.com.ralmetra.centauros.amoya.bubble.model.PickerItem

interface BubblePickerListener {
    fun onBubbleSelected(item: PickerItem)

    fun onBubbleDeselected(item: PickerItem)
}
