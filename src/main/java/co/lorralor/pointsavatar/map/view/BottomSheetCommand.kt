/*
 * Names the two bottom sheet actions: hiding it or expanding it.
 */
package co.lorralor.pointsavatar.map.view

enum class BottomSheetCommand {
    HIDE,

    EXPAND
}
