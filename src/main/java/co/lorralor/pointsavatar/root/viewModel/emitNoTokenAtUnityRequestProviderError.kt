package co.lorralor.pointsavatar.root.viewModel

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.root.model.RootError

/**
 * Emits the provider variant of the missing-token root error on the error message flow, paired
 * with a failure that holds no data.
 */
internal suspend fun AuthenticatedUserRootViewModel.emitNoTokenAtUnityRequestProviderError() {
	errorMessageFlow.emit(CombinedErrorData(RootError.NO_TOKEN_AT_UNITY_REQUEST_PROVIDER_ERROR.raw, Resource.Failure(null, 0)))
}
