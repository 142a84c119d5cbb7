@file:JvmName("DashboardBannerInfoViewKt")

package pl.com.ralmetra.centauros.dashboard.presentation.views

// Prefixes a hex color with '#' when it is missing.
fun String?.fixColor(): String? {
    // Null passes through unchanged. "FF0000" becomes "#FF0000".
    if (this != null && !this.startsWith("#")) {
        return "#$this"
    }
    return this
}
