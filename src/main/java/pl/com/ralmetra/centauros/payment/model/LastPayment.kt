package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable

/**
 * This class keeps the last used payment (group and operator).
 */
data class LastPayment(
    val groupId: Int,
    val operatorId: Int
) : Serializable
