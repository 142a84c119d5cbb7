/*
 * Result of one card deletion: its id and a success flag.
 */
package pl.com.ralmetra.centauros.payU.model

data class DeleteCardResponse(
    val id: String,
    val isSuccess: Boolean
)
