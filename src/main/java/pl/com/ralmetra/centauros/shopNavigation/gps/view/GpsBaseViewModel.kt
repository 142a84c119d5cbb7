/*
 * Holds the display state for GpsBaseView.setView, where each null text or icon and each false
 * flag hides its element.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps.view

data class GpsBaseViewModel(
    val iconRes: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val showProgress: Boolean = false,
    val showScanTimer: Boolean = false
)
