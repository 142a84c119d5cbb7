/*
 * Describes a tag with gradient start and end colours; only numberOfProducts may be null.
 */
package pl.com.ralmetra.centauros.productV2.model

/**
 * As a plain class rather than a data class, two instances are equal only if they are the same
 * reference.
 */
class TagV6 (val numberOfProducts: Int?,
             val isTrendy: Boolean,
             val id: String,
             val name: String,
             val gradientStartColor: String,
             val gradientEndColor: String)
