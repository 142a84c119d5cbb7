/*
 * Lists the edit kinds, each carrying a string equal to its own constant name.
 */
package pl.com.ralmetra.centauros.settings.enums

enum class EditType(val type: String) {
    PERSONAL("PERSONAL"),
    CONTACT("CONTACT"),
    ADDRESSES("ADDRESSES"),
    ADDRESSES_EMPTY("ADDRESSES_EMPTY")
}
