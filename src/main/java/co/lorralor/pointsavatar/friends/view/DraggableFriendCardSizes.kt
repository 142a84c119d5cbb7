/*
 * Timing, swipe threshold and offset constants for the draggable friend card.
 */
package co.lorralor.pointsavatar.friends.view

object DraggableFriendCardSizes {
    val ANIMATION_DURATION = 200
    val MIN_DRAG_AMOUNT = 6
    val CARD_OFFSET = 150f
}
