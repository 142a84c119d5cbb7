/*
 * Maps the PayU status strings to enum values.
 */
package pl.com.ralmetra.centauros.payU.model

enum class StatusPayUType(val status: String) {
    COMPLETED("COMPLETED"),
    PENDING("PENDING"),
    CANCELED("CANCELED"),
    WAITING_FOR_CONFIRMATION("WAITING_FOR_CONFIRMATION");

    companion object {
        /**
         * Exact, case-sensitive match; null or unknown strings return null.
         */
        fun getStatusPayUType(status: String?): StatusPayUType? =
            values().find { it.status == status }
    }
}
