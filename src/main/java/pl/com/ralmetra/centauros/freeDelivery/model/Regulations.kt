/*
 * Title with two non-null URL strings, buttonUrl and fullButtonUrl.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class Regulations(
    val title: String,
    val buttonUrl: String,
    val fullButtonUrl: String
)
