package pl.com.ralmetra.centauros.basic.exceptions

/**
 * Repeats each constructor of Exception, so it can be thrown with any mix of message, cause,
 * suppression and stack-trace settings. Kotlin has no checked exceptions, so callers are never
 * forced to catch it.
 */
class TokenLegacyException : Exception {
    /**
     * Constructs an `Exception` with `null`
     * as its error detail message.
     */
    constructor() : super()

    /**
     * Constructs an `Exception` with the specified detail message.
     *
     * @param   message   the detail message.
     */
    constructor(message: String?) : super(message)

    /**
     * Constructs an `Exception` with the specified detail message and cause.
     *
     * @param  message the detail message.
     * @param  cause   the cause.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Constructs an `Exception` with the specified cause and a detail message of (cause==null ? null : cause.toString()) (which typically contains the class and detail message of cause).
     *
     * @param  cause the cause.
     */
    constructor(cause: Throwable?) : super(cause)

    /**
     * Constructs a new exception with the specified detail message, cause, suppression enabled or disabled, and writable stack trace enabled or disabled.
     *
     * @param  message the detail message.
     * @param  cause the cause.
     * @param  enableSuppression whether or not suppression is enabled or disabled
     * @param  writableStackTrace whether or not the stack trace should be writable
     */
    constructor(message: String?, cause: Throwable?, enableSuppression: Boolean, writableStackTrace: Boolean) : super(message, cause, enableSuppression, writableStackTrace)
}
