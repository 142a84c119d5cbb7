/*
 * Failure categories for entering the module; most of them name the login or register step.
 */
package co.lorralor.pointsavatar.common.model.events

enum class ModuleEntranceFailureReason {
    EXTERNAL_TOKEN_IN_LOGIN,
    MODULE_SERVICE_ERROR_IN_LOGIN,
    EXTERNAL_TOKEN_IN_REGISTER,
    MODULE_SERVICE_ERROR_IN_REGISTER,
    NO_REGISTER_TOKEN
}
