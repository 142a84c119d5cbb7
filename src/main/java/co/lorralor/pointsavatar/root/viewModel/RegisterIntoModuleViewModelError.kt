/*
 * Error codes raised by the registration view model, each wrapping an internal numeric code.
 */
package co.lorralor.pointsavatar.root.viewModel

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

// error codes are the module number * 100 + index
private const val ROOT_MODULE = 14

enum class RegisterIntoModuleViewModelError(
    val raw: InternalCodeWithLocalizedMessage,
) {
    /**
     * The code is 14 * 100 + 1 = 1401, the first index in module 14.
     */
    NICK_CHECK_FAILURE(InternalCodeWithLocalizedMessage(ROOT_MODULE * 100 + 1, null)),
    ;
}
