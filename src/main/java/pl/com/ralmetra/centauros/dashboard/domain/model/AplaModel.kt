/*
 * Bundles nullable texts and colour strings with a required type, and supports Java serialization.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

data class AplaModel(
    val additionalText: String?,
    val backgroundColor1: String?,
    val backgroundColor2: String?,
    val subtitleText: String?,
    val textsColor: String?,
    val titleText: String?,
    val aplaType: AplaType,
) : Serializable {
    /**
     * Exactly two kinds: promotion or none.
     */
    enum class AplaType {
        PROMOTION,
        NO_PROMOTION
    }
}
