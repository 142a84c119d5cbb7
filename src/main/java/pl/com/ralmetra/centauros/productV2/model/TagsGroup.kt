/*
 * Pairs an optional group name with a non-null list of tags.
 */
package pl.com.ralmetra.centauros.productV2.model

class TagsGroup(
        val groupName: String?,
        val tags: List<TagV6>
)
