/*
 * Holds a person's or company's invoice details and address as mutable fields, Serializable so it
 * can be stored or passed as one object.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments and filled in later.
 */
data class Invoice (
    var city: String = "",
    var companyName: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var local: String = "",
    var nip: String = "",
    var number: String = "",
    var postalCode: String = "",
    var street: String = "",
    var typeId: Int = 0
) : Serializable
