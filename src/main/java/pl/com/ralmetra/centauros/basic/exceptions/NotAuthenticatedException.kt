package pl.com.ralmetra.centauros.basic.exceptions

/**
 * The server answered 401: the call needs a signed-in user.
 */
class NotAuthenticatedException : Exception()
