/*
 * Callback for a data check's outcome: success, or failure with a message and an error code.
 */
package pl.com.ralmetra.centauros.checkoutV6.interfaces

interface CheckDataListener {
    fun dataOk()
    fun dataError(message: String, errorCode: Int)
}
