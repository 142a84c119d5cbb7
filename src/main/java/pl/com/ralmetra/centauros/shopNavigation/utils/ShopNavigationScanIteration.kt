/*
 * A process-wide scan counter held in memory and not persisted, so it restarts at zero.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

object ShopNavigationScanIteration {
    val iteration get() = value
    private var value = 0


    fun incrementIteration() {
        value++
    }

    fun resetIteration() {
        value = 0
    }
}
