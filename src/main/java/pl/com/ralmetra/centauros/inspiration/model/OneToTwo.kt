/*
 * Holds three optional string part keys: one primary, plus a top and a bottom secondary.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class OneToTwo(
        val primaryPartKey: String?,
        val topSecondaryPartKey: String?,
        val bottomSecondaryPartKey: String?
) : Serializable
