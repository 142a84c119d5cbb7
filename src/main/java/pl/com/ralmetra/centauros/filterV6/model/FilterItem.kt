/*
 * A serializable filter node with a string id, a name, child nodes and a content check.
 */
package pl.com.ralmetra.centauros.filterV6.model

import java.io.Serializable

interface FilterItem: Serializable {
    val id: String
    val name: String
    val children: List<FilterItem>

    fun areContentsTheSame(valueToCompare: FilterItem): Boolean
}
