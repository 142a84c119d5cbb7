/*
 * Adapts the status hooks of WebApiCallbackV5 into two open methods with empty bodies, so a
 * subclass overrides only the outcomes it needs. success passes body, response and call unchanged
 * to onSuccess, and code400 passes the parsed error list to onServerError.
 */
package pl.com.ralmetra.centauros.basic.webApi

import pl.com.ralmetra.centauros.basic.model.ServerError
import retrofit2.Call
import retrofit2.Response

/**
 * WebApiCallbackV5 with the hooks its view models override: onSuccess for 200/202/204 and
 * onServerError for 400/404 with the parsed errors.
 */
abstract class BaseWebApiCallbackV5<T>(webApiViewProvider: WebApiViewProvider?) : WebApiCallbackV5<T>(webApiViewProvider) {

    /**
     * showError is assigned after the primary constructor has run, so this value replaces whatever
     * the base class set.
     */
    constructor(webApiViewProvider: WebApiViewProvider?, showError: Boolean) : this(webApiViewProvider) {
        this.showError = showError
    }

    override fun success(body: T?, response: Response<T>, call: Call<T>) = onSuccess(body, response, call)

    override fun code400(response: Response<T>, call: Call<T>, errorBody: ArrayList<ServerError>) =
        onServerError(response, call, errorBody)

    open fun onSuccess(body: T?, response: Response<T>, call: Call<T>) {}

    open fun onServerError(response: Response<T>, call: Call<T>, list: ArrayList<ServerError>?) {}
}
