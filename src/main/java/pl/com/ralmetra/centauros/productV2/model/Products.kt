package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

/**
 * Data class representing a product with its planogram placement.
 */
data class Products constructor(
        var id: Int = 0,
        var planogramId: Int = 0,
        var planogramName: String = "",
        var segment: Int = 0,
        var position: Int = 0,
        var shelf: Int = 0,
        var sequence: Int = 0) : Serializable
