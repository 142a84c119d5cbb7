/*
 * Network model of apla module texts and colors, with every field nullable, including two
 * background colors.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class AplaModuleResponse(
    val additionalText: String?,
    val backgroundColor1: String?,
    val backgroundColor2: String?,
    val subtitleText: String?,
    val textsColor: String?,
    val titleText: String?,
)
