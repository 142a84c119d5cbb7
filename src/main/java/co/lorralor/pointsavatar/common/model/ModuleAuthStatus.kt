/*
 * Sealed auth result: logged in with an optional nick and call source, or registration required
 * with a progress flag.
 */
package co.lorralor.pointsavatar.common.model

sealed class ModuleAuthStatus {
    data class LoggedIn(
        val passedNick: String? = null,
        val sourceOfAuthStatusCall: SourceOfAuthStatusCall? = null,
    ) : ModuleAuthStatus()

    data class RegistrationRequired(val isProgressViewVisible: Boolean = false) : ModuleAuthStatus()
}
