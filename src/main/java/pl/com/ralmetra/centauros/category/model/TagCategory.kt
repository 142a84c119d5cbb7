/*
 * Groups a list of TagV5 tags under a group name, with an isColor flag.
 */
package pl.com.ralmetra.centauros.category.model

import java.util.ArrayList

data class TagCategory (
    val groupName: String,
    val isColor: Boolean,
    val tags: ArrayList<TagV5>
)
