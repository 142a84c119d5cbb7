/*
 * Both the name and the Double value are nullable and can be reassigned after construction.
 */
package pl.com.ralmetra.centauros.listplus.model

data class Promotion(var name: String?, var value: Double?)
