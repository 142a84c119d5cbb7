/*
 * Wraps a single token string, which may be null.
 */
package pl.com.ralmetra.centauros.basic.model

data class LegacyToken(
    val token: String?,
)
