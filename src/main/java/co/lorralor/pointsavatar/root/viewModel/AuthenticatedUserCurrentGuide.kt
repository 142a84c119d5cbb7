/*
 * The guide steps an authenticated user can be shown, as a closed set, so a `when` over them can
 * be exhaustive.
 */
package co.lorralor.pointsavatar.root.viewModel

sealed class AuthenticatedUserCurrentGuide {
    /**
     * The only step that carries data; username may be null, so the greeting must cope without it.
     */
    data class GreetingsWithUsername(val username: String?): AuthenticatedUserCurrentGuide()
    data object TopBarInfoStepOne: AuthenticatedUserCurrentGuide()
    data object TopBarInfoStepTwo: AuthenticatedUserCurrentGuide()
    data object TopBarInfoStepThree: AuthenticatedUserCurrentGuide()
    data object BottomBarInfo: AuthenticatedUserCurrentGuide()
    data object ViewAfterLastGuide: AuthenticatedUserCurrentGuide()
}
