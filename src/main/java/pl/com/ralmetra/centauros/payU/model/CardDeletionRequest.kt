/*
 * Request body that lists the card tokens to delete in one call.
 */
package pl.com.ralmetra.centauros.payU.model

data class CardDeletionRequest(val cardTokens: List<CardToDeleteToken>)
