/*
 * Pairs an internal code and its message with the Resource failure it accompanies.
 */
package co.lorralor.pointsavatar.common.model.error

import co.lorralor.pointsavatar.common.model.Resource

data class CombinedErrorData(
    val internal: InternalCodeWithLocalizedMessage,
    val external: Resource.Failure
)
