/*
 * Both fields are nullable, yet each gets a non-null default when it is not passed.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusDiscount(
        val name: String? = "",
        val value: Double? = 0.0
)
