/*
 * Enumerates three address view kinds, with no behavior attached.
 */
package pl.com.ralmetra.centauros.settings.model

enum class AddressViewType
{
    ADDRESS,
    ADD_ADDRESS,
    ADD_ADDRESS_SCREEN_WIDE
}
