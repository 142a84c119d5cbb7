/*
 * Callback interface whose only method receives a URL string when a button is clicked.
 */
package pl.com.ralmetra.centauros.freeDelivery.interfaces

interface FreeDeliveryListener {
    fun onClickButton(url: String)
}
