/*
 * Immutable title, subtitle and integer icon value for an information card.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.model

data class InfoCard(
    val title: String,
    val subtitle: String,
    val icon: Int
)
