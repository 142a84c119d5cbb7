/*
 * Single callback, implemented by whoever can show the card add fragment.
 */
package pl.com.ralmetra.centauros.giftcard.model

interface GiftCardSelectionListener {

    fun showCardAddFragment()

}
