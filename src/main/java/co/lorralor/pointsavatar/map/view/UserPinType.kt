/*
 * The two kinds of user pin on the map: LOGGED and CHECKED_IN.
 */
package co.lorralor.pointsavatar.map.view

enum class UserPinType {LOGGED, CHECKED_IN}
