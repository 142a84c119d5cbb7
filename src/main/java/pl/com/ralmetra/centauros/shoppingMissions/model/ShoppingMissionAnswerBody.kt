/*
 * Wraps the answer text in a one-field data class, so equality compares that text.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionAnswerBody(
    val answer: String,
)
