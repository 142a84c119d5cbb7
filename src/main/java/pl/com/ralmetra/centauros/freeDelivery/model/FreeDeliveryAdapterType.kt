/*
 * Enum mapping each row kind to a fixed integer id from 1 to 5.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

enum class FreeDeliveryAdapterType(val id: Int) {
    Header(1),
    ContentTitle(2),
    Tile(3),
    HeaderRegulations(4),
    AdditionalContent(5)
}
