/*
 * Describes one bottom-menu row: label, icon, colour resources defaulting to base_700, and click
 * action.
 */
package pl.com.ralmetra.centauros.basic.bottomOptionMenu

import pl.com.ralmetra.centauros.R

data class OptionsMenuBottomItem(
    val name: String,
    val image: Int,
    val textColor: Int = R.color.base_700,
    val iconColor: Int = R.color.base_700,
    val onClick: () -> Unit
)
