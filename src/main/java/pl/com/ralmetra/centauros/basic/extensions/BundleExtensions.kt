package pl.com.ralmetra.centauros.basic.extensions

import android.os.Bundle

/**
 * The bundle's entries as a map, key to value (null values kept).
 */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { get(it) }
