package pl.com.ralmetra.centauros.shoppingOffline.model

import java.io.Serializable

/**
 * One payment of a receipt: its method name and the amount paid with it.
 */
data class PaymentsOffline(
    val name: String?,
    val value: Double?
) : Serializable
