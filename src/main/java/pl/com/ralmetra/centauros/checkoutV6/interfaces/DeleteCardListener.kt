/*
 * Callback for a card deletion: success, or an error that carries no details.
 */
package pl.com.ralmetra.centauros.checkoutV6.interfaces

interface DeleteCardListener {
    fun cardDeleted()
    fun error()
}
