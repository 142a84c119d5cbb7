/*
 * Carries the NPS modal's title, description and their colors; every field is nullable and may be
 * absent.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class NpsModalResponse(
    val title: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val titleColor: String?,
    val additionalDescriptionColor: String?
)
