/*
 * Choices for what an authenticated user sees first: the guide or the view after the guides.
 */
package co.lorralor.pointsavatar.root.viewModel

enum class StartOptionForAuthenticatedUser {
    GUIDE,

    VIEW_AFTER_GUIDES,
}
