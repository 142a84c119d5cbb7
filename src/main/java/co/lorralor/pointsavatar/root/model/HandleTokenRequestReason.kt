/*
 * Separates token requests that name a callback object and method from login-data requests that
 * carry a height ratio.
 */
package co.lorralor.pointsavatar.root.model

sealed class HandleTokenRequestReason {
	data class UnityTokenRequest(
		val callbackObjectName: String,
		val callbackMethodName: String
	) : HandleTokenRequestReason()

	data class LoginDataForUnity(val percentRatioTopBarHeightToUnityViewHeight: Float) :
		HandleTokenRequestReason()
}
