package pl.com.ralmetra.centauros.payU.model

/**
 * One saved card token to delete, sent in a CardDeletionRequest.
 */
data class CardToDeleteToken(val token: String)
