/*
 * Lists the known payment statuses, each tied to the exact string a StatusP24 status carries.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

enum class StatusP24Type(
    val status: String,
) {
    COMPLETED(
        status = "COMPLETED",
    ),
    PENDING(
        status = "PENDING",
    ),
    CANCELED(
        status = "CANCELED",
    ),
    ;

    companion object {

        /**
         * Case-sensitive linear search, so "completed" or any unknown text returns null rather
         * than throwing as valueOf would.
         */
        fun getStatusP24Type(
            status: String,
        ): StatusP24Type? = values().firstOrNull { it.status == status }
    }
}
