/*
 * Holds a single answer string, with data class equality and copy.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpAnswerBody(
    val answer: String
)
