/*
 * Defines the two slide directions, Right and Left, as enum constants.
 */
package co.lorralor.pointsavatar.common.view

enum class SlideDirection {
    Right, Left
}
