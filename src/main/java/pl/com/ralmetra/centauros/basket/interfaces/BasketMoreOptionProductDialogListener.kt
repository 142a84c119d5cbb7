package pl.com.ralmetra.centauros.basket.interfaces

/**
 * Callbacks from the product options sheet, each fired just before it dismisses.
 */
interface BasketMoreOptionProductDialogListener {
    fun onClickRemove()
    fun onClickFavorite()
}
