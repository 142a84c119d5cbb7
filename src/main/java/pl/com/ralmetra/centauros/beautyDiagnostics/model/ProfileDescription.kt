/*
 * Holds one titled text section with a sequence number; it implements Serializable, so instances
 * can be written with Java serialization.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

import java.io.Serializable

data class ProfileDescription(
        val sequence: Int,
        val text: String,
        val title: String
): Serializable
