/*
 * Message kinds, each given its own icon and colors by CharacterOfMessageGraphicalIndicator.
 */
package co.lorralor.pointsavatar.common.view.circle

enum class MessageType {
    INFO,
    ERROR,
    USER;
}
