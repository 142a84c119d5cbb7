/*
 * Mutable holder for a sharer avatar URL and a count; unlike its neighbours it is not
 * Serializable.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class ItemSharingInfo(
    var lastSharerAvatarUrl: String,
    var sharersCount: Int
)
