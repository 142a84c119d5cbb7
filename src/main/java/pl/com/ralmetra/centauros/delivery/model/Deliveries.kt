/*
 * Serializable wrapper around a list of DeliveryTileV2 delivery tiles.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

data class Deliveries(val deliveries: List<DeliveryTileV2>) : Serializable
