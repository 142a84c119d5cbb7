/*
 * Serializable delivery details: email, optional phone, and a type string defaulting to "9".
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class Delivery (val email: String?, val type: String="9", val phone:String?=""): Serializable
