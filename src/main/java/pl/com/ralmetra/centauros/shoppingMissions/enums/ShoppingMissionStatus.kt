/*
 * Lists the mission states; the model checks AwaitingConsent for its analytics step.
 */
package pl.com.ralmetra.centauros.shoppingMissions.enums

enum class ShoppingMissionStatus {
    None,
    AwaitingConsent,
    InProgress,
    WaitingCompetitionAnswer,
    PotentiallyWon,
    Won,
    Lost,
    ExhaustedPool,
    SingUpClosed,
    Teaser
}
