/*
 * Holds a named group of tag items together with an isColor flag.
 */
package pl.com.ralmetra.centauros.filterV6.model

class CategoryTag(val groupName: String,
                       val isColor: Boolean,
                       val tags: List<TagItem>)
