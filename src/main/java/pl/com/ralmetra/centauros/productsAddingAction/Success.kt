/*
 * Action state holding the outcome, added or removed, together with a message.
 */
package pl.com.ralmetra.centauros.productsAddingAction

data class Success(val result: SuccessResult, val message: String) : ProductAddingActionState()
