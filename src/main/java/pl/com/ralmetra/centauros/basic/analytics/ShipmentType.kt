/*
 * Lists pickup-point shipment options, each with its human-readable typeName label.
 */
package pl.com.ralmetra.centauros.basic.analytics

enum class ShipmentType(val typeName: String) {
    INPOST("InPost Paczkomaty 24/7"),
    DHL("DHL Punkt odbioru"),
    Orlen("ORLEN Paczka");
}
