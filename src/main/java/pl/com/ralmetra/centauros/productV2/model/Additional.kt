/*
 * Holds one additional product section, with its type, its title and either HTML or a table given
 * as rows of cell strings.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.productV2.enums.AdditionalTypes

data class Additional(
        val id: String = "",
        val type: AdditionalTypes? = null,
        var html: String? = "",
        val table: ArrayList<ArrayList<String>>? = arrayListOf(),
        val title: String? = null

)
