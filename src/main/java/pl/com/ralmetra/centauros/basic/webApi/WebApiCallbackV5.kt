/*
 * Base Retrofit callback that sorts responses by status code and routes them to overridable hooks.
 * Codes 200, 202 and 204 go to success. For 400 and 404 the error body is parsed into server
 * errors, shown as a negative snackbar when showError is set and passed to code400. Every other
 * code ends in onFailure. For 401, unlisted codes and unknown-host failures, showErrorDialog shows
 * a dialog and a snackbar, but only when BuildConfig.ChangeApi is set. When webApiViewProvider is
 * null, nothing is shown.
 */
package pl.com.ralmetra.centauros.basic.webApi

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import pl.com.ralmetra.centauros.basic.utils.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

abstract class WebApiCallbackV5<T>(val webApiViewProvider: WebApiViewProvider?) : Callback<T> {
    /**
     * Only gates the snackbar for parsed 400 and 404 errors; showErrorDialog does not read it.
     */
    var showError = true

    constructor(webApiViewProvider: WebApiViewProvider?, showError: Boolean) : this(webApiViewProvider) {this.showError = showError}

    override fun onResponse(call: Call<T>, response: Response<T>) {
        FirebaseCrashlytics.getInstance().log("call ${call.request().url} ${response.code()}")
        Log.i("OkHttp", "${response.body()?.toString()}")
        when(response.code()){
            // success gets a nullable body, since a 204 response carries none.
            200,202,204 -> {
                success(response.body(), response, call)
                FirebaseCrashlytics.getInstance().log("onSuccess ${response.body()?.toString()}")
                Log.i("OkHttp", "${response.body()?.toString()}")
            }
            401 -> {
                showErrorDialog(response.code().toString(), null)
                onFailure(call, Throwable("HTTP code ${response.code()}"))
            }
            400, 404 -> {
                val errors = ArrayList<ServerError>()

                // The body is read once into a string so that both parse attempts below can reuse
                // it.
                val err = response.errorBody()?.string()
                try {
                    val error = Gson().fromJson<ServerErrorList>(err, ServerErrorList::class.java)
                    error?.errors?.let { errors.addAll(it) }
                } catch (ex: Exception) {}

                response.errorBody()?.charStream()
                try {
                    val error = Gson().fromJson(err, ServerError::class.java)
                    // The single-error shape is added only if the list shape produced nothing, so
                    // a body that matches both is not counted twice.
                    error?.let { if (errors.isEmpty()) errors.add(it) }
                } catch (ex: Exception) {}

                if (errors.isNotEmpty() && showError) {
                    webApiViewProvider?.snackBarBaseView()?.let {view ->
                        errors.firstOrNull()?.message?.let {
                            TSnackBarHelper.showNegative(view, it)
                        }
                    }
                }
                code400(response, call, errors)
                // onFailure still runs after code400, so a subclass that overrides both is called
                // twice for one 400 or 404.
                onFailure(call, Throwable("HTTP code ${response.code()}"))
            }
            else -> {
                // The message is the status code, then a line break and the request description.
                showErrorDialog(response.code().toString() + """ 
 ${call.request()}""", null)
                onFailure(call, Throwable("HTTP code ${response.code()}"))
            }
        }
    }

    open fun code400(response: Response<T>, call: Call<T>, errorBody: ArrayList<ServerError>) {}

    private fun showErrorDialog(message: String, t: Throwable?) {
        // Builds without ChangeApi show nothing here. The view from snackBarBaseView is also
        // required, even for the dialog.
        if (BuildConfig.ChangeApi) {
            webApiViewProvider?.snackBarBaseView()?.let { baseViewReference ->
                val dialog = ApiErrorDialog()
                dialog.setMessage(message)
                // The provider holds the open dialog until it is dismissed, when the reference is
                // cleared.
                webApiViewProvider?.setErrorDialog(dialog)
                dialog.setOnDismissListener { webApiViewProvider?.setErrorDialog(null) }
                webApiViewProvider?.activity?.supportFragmentManager?.let {
                    // Any exception from show is swallowed, so the snackbar below still appears.
                    try {
                        dialog.show(it, "ApiErrorDialog")
                    } catch (e: Exception) {
                    }
                }

                val snackBar = Snackbar.make(baseViewReference, message, Snackbar.LENGTH_LONG)
                snackBar.setAction(R.string.close, null).show()
            }
        }
    }

    open fun success(body: T?, response: Response<T>, call: Call<T>) {}

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Only unknown-host failures get a message for the user, but every failure is logged as a
        // warning.
        if (t is java.net.UnknownHostException) {
            webApiViewProvider?.context?.getString(R.string.check_internet_connection)?.let {
                showErrorDialog(it, t)
            }
        }

        Timber.w(t)
    }
}
