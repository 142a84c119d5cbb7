/*
 * Category entry with a numeric id and a name, both defaulted.
 */
package pl.com.ralmetra.centauros.promotion.model

data class Category (
        val id: Int = 0,
        val name: String = ""
)
