/*
 * Contract letting callers pass a Resource.Failure to a suspending error handler.
 */
package co.lorralor.pointsavatar.common.viewModel

import co.lorralor.pointsavatar.common.model.Resource

interface CoroutinesErrorHandler {
    suspend fun onCodeMessageError(codeWithMessage: Resource.Failure)
}
