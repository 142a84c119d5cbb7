/*
 * Single-method contract through which a caller passes the label text for a bottom button.
 */
package pl.com.ralmetra.centauros.ralmetraGo

interface RalmetraGoActivityListener {
    fun setBottomButton(nextButtonText: String)
}
