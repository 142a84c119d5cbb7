package co.lorralor.pointsavatar.common.model

import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage

/**
 * State of one request: Loading while it runs, then Success with its data or Failure with what
 * the server or the client side reported.
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(
        val errorMessage: String?,
        val statusCode: Int,
        val placeCode: Int? = null,
        val uniqueBackendErrorCode: Int? = null,
        val clientsExternalErrorCode: Int? = null,
        val jsonFailureModel: String? = null,
        // The module's own error code, for a failure raised on the client side (e.g. the web game).
        val internalCodeIfCombinedError: InternalCodeWithLocalizedMessage? = null
    ) : Resource<Nothing>() {
        /**
         * The same failure, passed on from another layer, optionally marked with the place it
         * passed through.
         */
        constructor(failure: Failure, placeCode: Int? = failure.placeCode) : this(
            failure.errorMessage,
            failure.statusCode,
            placeCode,
            failure.uniqueBackendErrorCode,
            failure.clientsExternalErrorCode,
            failure.jsonFailureModel,
            failure.internalCodeIfCombinedError
        )
    }

    data class Loading(val loadingState: LoadingState = LoadingState.ON_BEGINNING) : Resource<Nothing>()

    /**
     * Success and Failure end a request; Loading is followed by another state.
     */
    fun isFinalResource(): Boolean = this !is Loading
}
