/*
 * Serializable card record with a nullable number and an integer type that defaults to 0.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class RossneCard(var number: String? = null, var type: Int = 0) : Serializable
