package pl.com.ralmetra.centauros.versionCheck.model

/**
 * forceUpdate hides skipping. minimalSystemVersion is compared with Build.VERSION.RELEASE.
 */
data class CheckVersionModel(
    val currentVersion: Boolean,
    val forceUpdate: Boolean,
    val newestVersion: String?,
    val minimalSystemVersion: String?,
    /** Set on the copy that the check caches; the server's answer leaves it false. */
    val isAppUpToDate: Boolean = false
)
