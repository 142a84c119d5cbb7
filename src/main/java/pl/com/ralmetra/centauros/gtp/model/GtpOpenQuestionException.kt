/*
 * Exception subclass whose only constructor passes a possibly null cause to Exception.
 */
package pl.com.ralmetra.centauros.gtp.model

class GtpOpenQuestionException(cause: Throwable?) : Exception(cause)
