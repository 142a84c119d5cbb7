/*
 * Exception subclass whose message, when given, may be null and is passed straight to Exception.
 */
package pl.com.ralmetra.centauros.payU

class PayUPaymentExceptions : Exception {
    constructor() : super()
    constructor(msg: String?) : super(msg)
}
