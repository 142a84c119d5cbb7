/*
 * Contract through which scanner screens hand a read code to the host and ask it to open manual
 * entry or start scanning.
 */
package pl.com.ralmetra.centauros.scanner.interfaces

import com.google.zxing.BarcodeFormat
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding

interface ScannerActionListener : BaseActionListener {

    fun openManualScanner()
    fun startScanner()
    /**
     * Defaults describe a non-QR EAN-13 code with no adding type.
     */
    fun onScan(
        value: String,
        isQRCode: Boolean = false,
        typeOfAdding: RalmetraGoTypeOfAdding = RalmetraGoTypeOfAdding.NONE,
        format: BarcodeFormat = BarcodeFormat.EAN_13
    )

}
