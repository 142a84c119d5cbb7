/*
 * Maps integer ids to location sources; getLocationTypeById returns the first constant whose
 * typeId matches, and NONE for any unmatched id, so 2 gives QR and 5 gives NONE.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.model

enum class LocationType(val typeId: Int) {

    NONE(-1),
    GPS(1),
    QR(2);

    companion object {
        fun getLocationTypeById(typeId: Int) = values().find { it.typeId == typeId } ?: NONE
    }
}
