/*
 * Callback interface through which a selected BLIK code string is handed on.
 */
package pl.com.ralmetra.centauros.payment.interfaces

interface BlikActionListener {
    fun blikCodeSelected(code: String)
}
