/*
 * Translates failures from Retrofit calls into app exceptions: an HTTP 401 becomes
 * NotAuthenticatedException, a 400 or 404 whose error body parses to a server error with a message
 * becomes a plain Throwable carrying that message, and any IOException becomes
 * NetworkConnectionException. Everything else passes through unchanged. The error body is tried
 * against both the list shape and the single-error shape, and the first parsed message wins.
 */
package pl.com.ralmetra.centauros.basic.webApi

import com.google.gson.Gson
import io.reactivex.functions.Function
import java.io.IOException
import okhttp3.ResponseBody
import pl.com.ralmetra.centauros.basic.exceptions.NetworkConnectionException
import pl.com.ralmetra.centauros.basic.exceptions.NotAuthenticatedException
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import retrofit2.HttpException
import timber.log.Timber

class RetrofitErrorMapper : Function<Throwable, Throwable> {

    override fun apply(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            val response = throwable.response()
            // A missing response yields -1, which falls to the else branch and returns the
            // original exception.
            val code = response?.code() ?: -1

            return when (code) {
                401 -> NotAuthenticatedException()
                400, 404 -> {
                    // string() reads the whole body. When neither parse gives a message, the
                    // original HttpException is returned so its status is kept.
                    val errorMessage = convertErrorMessage(response?.errorBody()?.string()).firstOrNull()?.message
                    if (errorMessage != null) Throwable(errorMessage) else throwable
                }
                else -> throwable
            }
        } else if (throwable is IOException) {
            return NetworkConnectionException()
        }

        return throwable
    }

    /**
     * Both shapes are parsed in turn and collected, list entries first, so firstOrNull prefers
     * them. A parse failure is only logged, so a null or malformed body gives an empty list.
     */
    private fun convertErrorMessage(errorBody: String?): List<ServerError> {
        val errors = ArrayList<ServerError>()

        try {
            val error = Gson().fromJson<ServerErrorList>(errorBody, ServerErrorList::class.java)
            error?.errors?.let { errors.addAll(it) }
        } catch (ex: Exception) {
            Timber.d(ex, "Cannot convert errorMessage response")
        }

        try {
            val error = Gson().fromJson(errorBody, ServerError::class.java)
            error?.let { errors.add(it) }
        } catch (ex: Exception) {
            Timber.d(ex, "Cannot convert errorMessage response")
        }

        return errors
    }

    // Creates a new body from a copy of the currently buffered content.
    fun ResponseBody.clone(): ResponseBody {
        val buffer = source().buffer.clone()
        return ResponseBody.create(contentType(), contentLength(), buffer)
    }
}
