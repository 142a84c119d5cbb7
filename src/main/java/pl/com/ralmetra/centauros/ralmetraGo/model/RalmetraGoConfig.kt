/*
 * Wraps a single integer setting, maxProductStock, as configuration data.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoConfig(
    val maxProductStock: Int
)
