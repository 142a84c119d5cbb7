/*
 * Friend actions from user details, each giving the Polish label displayed for it.
 */
package co.lorralor.pointsavatar.root.viewModel

enum class SuccessProcessingInUserDetails {
    ADD_FRIEND, DELETE_FRIEND;

    val displayedString: String
        get() = when (this) {
            ADD_FRIEND -> "Dodaj znajomego"
            DELETE_FRIEND -> "Usuń znajomego"
        }
}
