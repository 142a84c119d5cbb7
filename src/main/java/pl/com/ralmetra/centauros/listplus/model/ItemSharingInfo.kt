/*
 * Holds a mutable avatar URL string and a sharer count, and neither may be null.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ItemSharingInfo(var lastSharerAvatarUrl: String, var sharersCount: Int)
