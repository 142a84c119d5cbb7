/*
 * Token string with its expiry, plus a typed server response wrapper.
 */
package pl.com.ralmetra.centauros.basic.model

data class JwtToken(
    val token: String,
    val expiry: Long
) {
    class ServerResponse : BaseServerResponseV5<JwtToken>()
}
