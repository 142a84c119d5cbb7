package co.lorralor.pointsavatar.ui.theme

/**
 * The colour scheme the app passes to the module: the system's setting, or always light or dark.
 */
enum class PassedColorScheme {
    SYSTEM,
    LIGHT,
    DARK
}
