/*
 * Exception subclass with no message, cause or fields; only its type carries meaning.
 */
package pl.com.ralmetra.centauros.inpost.exception

class UnknownMapException : Exception()
