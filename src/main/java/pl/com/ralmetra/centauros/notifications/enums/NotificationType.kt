/*
 * Enumerates notification kinds, each paired with a fixed integer code.
 */
package pl.com.ralmetra.centauros.notifications.enums

enum class NotificationType(val value : Int){
    TEXT(1),
    SATISFACTION(2),
    INVITAION_ROSMANN_CLUB(3),
    INVITAION_ROSSNE(4),
    COUPONS(5),
    FAVORITE(6)
}
