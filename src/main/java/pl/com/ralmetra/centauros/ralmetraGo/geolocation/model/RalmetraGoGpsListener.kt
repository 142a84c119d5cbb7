/*
 * Declares two callbacks, goSettings and goScanCode, that every implementer must supply.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.model

interface RalmetraGoGpsListener {
    fun goSettings()
    fun goScanCode()
}
