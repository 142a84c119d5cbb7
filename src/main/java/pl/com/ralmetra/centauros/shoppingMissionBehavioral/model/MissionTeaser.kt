/*
 * Pairs a teaser start date, kept as text, with its layout.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.model

data class MissionTeaser(
    var teaserStartDate: String,
    var teaserLayout: MissionTeaserLayout
)
