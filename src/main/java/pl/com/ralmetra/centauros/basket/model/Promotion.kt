/*
 * Holds an optional promotion value and name; both may be null.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class Promotion(val value: Double?, val name: String?) : Serializable
