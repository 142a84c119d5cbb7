/*
 * Pairs a button's title text with the callback to run when that button is pressed.
 */
package co.lorralor.pointsavatar.root.view

import co.lorralor.pointsavatar.common.model.TextPart

data class ActionButtonInfo(
    val buttonTitle: TextPart,
    val action: () -> Unit
)
