package pl.com.ralmetra.centauros.basic.exceptions

/**
 * The server could not be reached (no connection, timeout or another I/O failure).
 */
class NetworkConnectionException : Exception()
