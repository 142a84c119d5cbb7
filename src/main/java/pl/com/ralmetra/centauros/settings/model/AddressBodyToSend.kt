/*
 * A serializable address payload with no id, where local cannot be null and isDefault defaults to
 * false.
 */
package pl.com.ralmetra.centauros.settings.model

import java.io.Serializable

data class AddressBodyToSend(
    val street: String,
    val postalCode: String,
    val number: String,
    val city: String,
    val local: String,
    var isDefault: Boolean = false,
) : Serializable
