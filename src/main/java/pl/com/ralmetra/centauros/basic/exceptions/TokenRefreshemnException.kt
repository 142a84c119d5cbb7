package pl.com.ralmetra.centauros.basic.exceptions

/**
 * Recorded when refreshing the login token fails (the server's answer or its token is missing).
 */
class TokenRefreshemnException(message: String?) : Exception(message)
