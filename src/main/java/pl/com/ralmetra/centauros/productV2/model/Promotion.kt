package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable
import pl.com.ralmetra.centauros.productV2.enums.Promotions

/**
 * Data class representing a promotion.
 */
data class Promotion(
        val type: Promotions?,
        val name: String? = "",
        val url: String?,
        val navigationUrl: String? = "",
        val attributes: List<ProductAttribute>? = emptyList<ProductAttribute>()
) : Serializable
