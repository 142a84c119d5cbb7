/*
 * Wraps a suspend Retrofit call into a cold Flow of Resource states that runs on the IO
 * dispatcher. Both public builders delegate to apiRequestEmitInto. Each passes its own collector
 * into one of that function's two collector slots and null into the other, so every emission
 * reaches only that collector. The shared function emits Loading, waits for the call under a
 * timeout, and then emits a Success or Failure. HTTP error bodies are parsed as JSON for extra
 * error details, and exceptions that leave no response map to fixed error codes.
 */
package co.lorralor.pointsavatar.common.service

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.Server4XXError
import co.lorralor.pointsavatar.common.view.UniqueErrorCodeResponse
import com.google.gson.Gson
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import timber.log.Timber

/**
 * The collector fills the transformed slot, so success bodies pass through transformation. If
 * transformation is null, a successful non-null body produces nothing after Loading.
 */
fun <T, M> apiRequestTransformationFlow(
    transformation: ((T) -> M)?,
    call: suspend () -> Response<T>
): Flow<Resource<M>> =
    flow<Resource<M>> {
        apiRequestEmitInto(null, this, transformation, call)
    }.flowOn(Dispatchers.IO)


/**
 * The collector fills the untransformed slot, so bodies are emitted exactly as received.
 */
fun <T> apiRequestFlow(call: suspend () -> Response<T>): Flow<Resource<T>> =
    flow<Resource<T>> {
        apiRequestEmitInto<T, T>(this, null, null, call)
    }.flowOn(Dispatchers.IO)

suspend fun <T, M> apiRequestEmitInto(
    flow: FlowCollector<Resource<T>>?,
    transformedFlow: FlowCollector<Resource<M>>?,
    transformation: ((T) -> M)?,
    call: suspend () -> Response<T>
) {
    try {
        // The limit is 30,000 ms. When it expires, withTimeout throws
        // TimeoutCancellationException, which the outer catch turns into a TIMEOUT failure.
        withTimeout(30_000) {
            val loading = Resource.Loading()
            flow?.emit(loading)
            transformedFlow?.emit(loading)
            // Exceptions thrown by call itself bypass the inner handler and reach the outer catch,
            // because no response exists yet.
            val response = call()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The transformed collector gets Success only when a transformation
                        // exists; the plain collector always gets the raw body.
                        if (transformation != null) {
                            transformedFlow?.emit(Resource.Success(transformation(body)))
                        }
                        flow?.emit(Resource.Success(body))
                    } else {
                        // Successful response without a body: both flows get Unit as data
                        transformedFlow?.emit(Resource.Success(Unit as M))
                        flow?.emit(Resource.Success(Unit as T))
                    }
                } else {
                    // The error body is read as a UniqueErrorCodeResponse so the Failure can carry
                    // server-specific details beyond the HTTP code.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        errorBody.close()
                        val parsedError: UniqueErrorCodeResponse =
                            Gson().fromJson(errorBody.charStream(), UniqueErrorCodeResponse::class.java)
                        Timber.d("apiRequestEmitInto parsedError2: $parsedError")

                        Timber.d("apiRequestEmitInto response: $response")

                        val errors = parsedError.errors
                        // With an errors list, the Failure carries its first entry (null for an
                        // empty list), the external status code and the registration token.
                        // Without one, only the external status code is added.
                        if (errors != null) {
                            emitFailureInto2Flows(
                                Resource.Failure(
                                    response.message(),
                                    response.code(),
                                    null,
                                    if (errors.isNotEmpty()) errors[0] else null,
                                    parsedError.externalErrorStatusCode,
                                    parsedError.registrationToken
                                ), flow, transformedFlow
                            )
                        } else {
                            emitFailureInto2Flows(
                                Resource.Failure(
                                    response.message(),
                                    response.code(),
                                    null,
                                    null,
                                    parsedError.externalErrorStatusCode
                                ), flow, transformedFlow
                            )
                        }
                    } else {
                        emitFailureInto2Flows(
                            Resource.Failure(response.message(), response.code()),
                            flow,
                            transformedFlow
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation from being reported as a Failure, and the outer
                // catch rethrows it once more.
                throw e
            } catch (e: Exception) {
                // Any other exception while handling a received response, such as a JSON parse
                // error, still yields a Failure with that response's message and code.
                emitFailureInto2Flows(
                    Resource.Failure(response.message(), response.code()),
                    flow,
                    transformedFlow
                )
            }
        }
    } catch (e: Exception) {
        // TimeoutCancellationException is a subtype of CancellationException, so its branch must
        // come first in the when below. Otherwise timeouts would be rethrown instead of emitted as
        // TIMEOUT.
        var failureResource: Resource.Failure? = null

        // Exceptions here have no HTTP response, so they map to fixed codes: a timeout becomes
        // TIMEOUT, a DNS lookup failure becomes UNKNOWN_HOST, other cancellation is rethrown,
        // and anything else becomes UNKNOWN.
        when(e) {
            is TimeoutCancellationException -> {
                failureResource = Resource.Failure(null, Server4XXError.TIMEOUT.raw)
            }
            is CancellationException -> throw e
            is UnknownHostException -> {
                failureResource = Resource.Failure(null, Server4XXError.UNKNOWN_HOST.raw)
            }
            else -> {
                failureResource = Resource.Failure(null, Server4XXError.UNKNOWN.raw)
            }
        }
        emitFailureInto2Flows(failureResource, flow, transformedFlow)
    }
}

/**
 * The same Failure goes to whichever collectors are non-null, the plain one first, then the
 * transformed one.
 */
private suspend fun <T, M> emitFailureInto2Flows(
    failureResource: Resource.Failure,
    flow: FlowCollector<Resource<T>>?,
    transformedFlow: FlowCollector<Resource<M>>?
) {
    flow?.emit(failureResource)
    transformedFlow?.emit(failureResource)
}
