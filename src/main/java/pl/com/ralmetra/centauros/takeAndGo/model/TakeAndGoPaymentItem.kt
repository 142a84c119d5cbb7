/*
 * Immutable, serializable payment option with an id, name, image path and operator id.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class TakeAndGoPaymentItem(
    val id: Int,
    val imgPath: String,
    val name: String,
    val operatorId: Int
) : Serializable
