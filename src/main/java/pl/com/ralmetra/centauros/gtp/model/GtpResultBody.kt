/*
 * Holds one price guess: the estimate, product id, answer time and in-time flag.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpResultBody (
        val estimatedPrice: Double,
        val isAnsweredInTime : Boolean,
        val productId: Int ,
        val timeToAnswer: Long
)
