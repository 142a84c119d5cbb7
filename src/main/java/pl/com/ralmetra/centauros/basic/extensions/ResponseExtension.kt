/*
 * Turns a Retrofit response into a list of server errors, which is empty when the call succeeded.
 */
package pl.com.ralmetra.centauros.basic.extensions

import com.google.gson.Gson
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import retrofit2.Response

fun Response<*>.parseException(): ArrayList<ServerError> {
    val errors = ArrayList<ServerError>()
    if (!this.isSuccessful) {
        // A generic Polish retry message always comes first, so a failed response gives at least
        // one entry.
        errors += ServerError(-1, "Spróbuj ponownie później")

        // The error body can be read only once, so its text is stored and reused by both parse
        // attempts.
        val error: String? = this.errorBody()?.string()

        try {
            error?.let {
                val serverErrorList = Gson().fromJson(error, ServerErrorList::class.java)
                if (serverErrorList != null)
                    serverErrorList.errors?.let {
                        errors.addAll(it)
                    }
            }
        } catch (ex: Exception) {
        }

        // If error is not list of error object(s) it can be simple error object
        try {
            error?.let {
                val serverError = Gson().fromJson(error, ServerError::class.java)
                // A size of 1 means the list form added nothing, so the single-object form is
                // added only then; parse failures in either form are ignored.
                if (serverError != null && errors.size == 1)
                    errors.add(serverError)
            }
        } catch (ex: Exception) {
        }
    }

    return errors
}
