/*
 * Wraps a single non-null part key string in a serializable data class.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class PartKey(val partKey: String) : Serializable
