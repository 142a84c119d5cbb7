/*
 * Avatar data that defaults to an empty URL with isDefault set to true.
 */
package pl.com.ralmetra.centauros.profile.model

data class Avatar(
    val avatarUrl: String? = "",
    val isDefault: Boolean? = true,
)
