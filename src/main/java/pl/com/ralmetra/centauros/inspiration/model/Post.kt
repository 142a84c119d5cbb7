/*
 * Carries a post's non-null HTML text and optional provider, and is not Serializable.
 */
package pl.com.ralmetra.centauros.inspiration.model

data class Post(val html: String, val provider: String?)
