/*
 * Declares one no-argument callback; each implementer decides what happens when it fires.
 */
package pl.com.ralmetra.centauros.delivery.interfaces

interface ListenerGpsInfoItemShopList {
    fun clickTurnOnLocation()
}
