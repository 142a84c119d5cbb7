/*
 * Carries a serializable min and max integer pair; nothing here checks that min stays at or below
 * max.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

data class Price(
        val min: Int,
        val max: Int
) : Serializable
