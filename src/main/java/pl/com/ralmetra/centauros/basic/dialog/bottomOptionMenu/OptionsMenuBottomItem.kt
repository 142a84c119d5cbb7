/*
 * Describes one bottom-sheet row: its label, its drawable, text and icon colors (by default
 * black_v6 and more_button), and the action to run on tap.
 */
package pl.com.ralmetra.centauros.basic.dialog.bottomOptionMenu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import pl.com.ralmetra.centauros.R

data class OptionsMenuBottomItem(
    val name: String,
    @DrawableRes val image: Int,
    @ColorRes val textColor : Int = R.color.black_v6,
    @ColorRes val iconColor : Int = R.color.more_button,
    val onClick: () -> Unit
)
