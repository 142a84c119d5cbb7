/*
 * Holds a raw payment status string and nests a server response wrapper typed to it.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * status is plain text; StatusP24Type.getStatusP24Type maps it to an enum value.
 */
data class StatusP24(

    val status: String
) {
    companion object {

        class ServerResponse : BaseServerResponse<StatusP24>()
    }
}
