/*
 * Holds a shop's postal address parts, any of which may be null.
 */
package co.lorralor.pointsavatar.service.map

data class Address(
    val city: String?,
    val street: String?,
    val postCode: String?,
    val location: String?,
)
