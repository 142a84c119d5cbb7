/*
 * Holds a single card number as a string, with no validation.
 */
package pl.com.ralmetra.centauros.crmV6.model

data class Data(
        val cardNumber: String)
