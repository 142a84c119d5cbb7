/*
 * Exception that wraps a throwable cause and passes it to Exception.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

class CardException(cause: Throwable?) : Exception(cause)
