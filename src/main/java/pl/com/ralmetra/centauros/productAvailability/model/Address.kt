/*
 * Serializable value type holding a city, street and post code as plain strings, compared by
 * value.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import java.io.Serializable

data class Address(val city: String,
				   val street: String,
				   val postCode: String) : Serializable
