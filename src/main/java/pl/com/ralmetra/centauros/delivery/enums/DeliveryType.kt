/*
 * Delivery options, each with a numeric id and a display name, plus id-based lookup.
 */
package pl.com.ralmetra.centauros.delivery.enums

// Opcje dostawy
enum class DeliveryType(val id: Int, var typeName: String?) {
    NONE(0, null),
    InShop(1, "Odbiór w drogerii"),
    DPD(2, "Kurier DPD"),
    FedEx(3, "Kurier FedEx"),
    Inpost(7, "InPost Paczkomaty 24/7"),
    DhlPoints(11, "Kurier DHL"),
    Orlen(13, "Orlen"),
    Courier(1000, "Kurier");

    companion object {
        /**
         * Returns NONE for any id without a constant; for example, 5 gives NONE.
         */
        fun getById(id: Int): DeliveryType {
            for (e in values()) {
                if (e.id == id)
                    return e
            }
            return NONE
        }

        /**
         * Writes the name onto the shared enum constant, so the new name is seen everywhere that
         * constant is used. An unknown id changes nothing and returns NONE.
         */
        fun setById(id: Int, name: String?): DeliveryType {
            for (e in values()) {
                if (e.id == id) {
                    e.typeName = name
                    return e
                }
            }
            return NONE
        }
    }
}
