/*
 * Exception that only wraps an optional cause throwable; it adds no message or fields.
 */
package pl.com.ralmetra.centauros.settings.domain

class UserNameInUseException(throwable: Throwable? = null) : Exception(throwable)
