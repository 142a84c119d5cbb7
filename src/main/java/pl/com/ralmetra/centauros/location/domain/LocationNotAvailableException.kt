/*
 * Signals that no device position could be obtained; it carries no message.
 */
package pl.com.ralmetra.centauros.location.domain

class LocationNotAvailableException : Exception()
