package pl.com.ralmetra.centauros.amoya.bubble.rendering

import pl.com.ralmetra.centauros.amoya.bubble.model.PickerItem
import pl.com.ralmetra.centauros.amoya.bubble.physics.CircleBody

/**
 * A picker item together with the physical body that places it.
 */
class Item(val pickerItem: PickerItem, val circleBody: CircleBody)
