/*
 * Wraps a Resource.Failure in an Error, so it can be thrown wherever an Error is expected.
 */
package co.lorralor.pointsavatar.common.model.error

import co.lorralor.pointsavatar.common.model.Resource

data class FailureError(val failure: Resource.Failure) : Error()
