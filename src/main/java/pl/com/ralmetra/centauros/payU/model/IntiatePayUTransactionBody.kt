/*
 * Request body sent by payUInitialize; registerToken defaults to false and appKey to null.
 */
package pl.com.ralmetra.centauros.payU.model

class IntiatePayUTransactionBody(
    var value : String?,
    var tokenType : String?,
    var deviceFingerprint: String?,
    var registerToken: Boolean? = false,
    var appKey: String? = null
) {
}
