/*
 * Groups the teaser display values, a headline, remaining label, background image and counter
 * colors, all nullable.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.model

data class MissionTeaserLayout(
    val headline: String?,
    val remainingLabel: String?,
    val backgroundImage: String?,
    val counterFillColor: String?,
    val counterDigitColor: String?,
    val counterSeparatorColor: String?,
    val counterLabelColor: String?
)
