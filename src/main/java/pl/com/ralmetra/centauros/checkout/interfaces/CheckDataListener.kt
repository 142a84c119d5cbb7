/*
 * Two-outcome result callback; onError can be called with no arguments, since message and code
 * default to null.
 */
package pl.com.ralmetra.centauros.checkout.interfaces

interface CheckDataListener {
    fun onSuccess()
    fun onError(message: String? = null, code: Int? = null)
}
