/*
 * Holds one row's optional list of column part keys and an optional one-to-two key group.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class RowType(
        val columns: List<PartKey>?,
        val oneToTwo: OneToTwo?
) : Serializable
