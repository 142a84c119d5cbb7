/*
 * Screens an unauthenticated user can be on: registration or the intro guide.
 */
package co.lorralor.pointsavatar.root.viewModel

enum class UnauthenticatedUserCurrentView {
    /**
     * Register user panel
     */
    REGISTER,

    INTRO_GUIDE,
}
