/*
 * Two answer callbacks, one for a yes click and one for no.
 */
package pl.com.ralmetra.centauros.basket.interfaces

interface ChangeProductsOrderDialogListener {
    fun onClickYes()

    fun onClickNo()
}
