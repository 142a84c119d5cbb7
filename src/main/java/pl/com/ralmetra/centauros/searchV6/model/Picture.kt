/*
 * Holds one mutable picture string named medium, and is Serializable so Java serialization can
 * carry it.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

data class Picture(var medium: String) : Serializable
