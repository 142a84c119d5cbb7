/*
 * Keys naming each address field in the validator's result map.
 */
package pl.com.ralmetra.centauros.settings.model

enum class AddressValidationInputType {
    CITY, STREET, LOCAL, NUMBER, POSTAL_CODE
}
