/*
 * Holds the state of a MovableFloatingActionButton together with its X and Y position.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import pl.com.ralmetra.centauros.basic.MovableFloatingActionButton

data class RalmetraGoButtonState(
        var state: MovableFloatingActionButton.RGOButtonState,
        var positionX: Float,
        var positionY: Float
)
