/*
 * Holds one day's opening and closing times as HH:mm strings, either possibly null.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers

data class ShopOpenHours(val openFrom: String?, val openTo: String?)
