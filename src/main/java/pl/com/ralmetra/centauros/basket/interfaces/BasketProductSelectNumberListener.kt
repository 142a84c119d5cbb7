/*
 * A single callback carrying the number chosen by a click.
 */
package pl.com.ralmetra.centauros.basket.interfaces

interface BasketProductSelectNumberListener {
    fun onClickChangeNumber(number: Int)
}
