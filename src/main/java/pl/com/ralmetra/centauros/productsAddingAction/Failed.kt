package pl.com.ralmetra.centauros.productsAddingAction

/**
 * The product could not be added or removed; the message says why.
 */
data class Failed(val message: String) : ProductAddingActionState()
