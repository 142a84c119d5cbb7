/*
 * Stateless helpers that connect a ZXing DecoratedBarcodeView to its buttons and turn scan results
 * into calls on a ScannerActionListener. setTorch and setBarcodeCallback attach listeners once,
 * and those listeners then act on every click or decode. setDecoderFactory limits which formats
 * the view decodes. getBarcodeFormatFromInt converts HMS scan type codes into ZXing formats, so
 * both scanner backends report the same type.
 */
package pl.com.ralmetra.centauros.scanner

import android.view.View
import android.widget.TextView

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.huawei.hms.ml.scan.HmsScan
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding

object ScannerHelper {

    fun setTorch(
        scanScanner: DecoratedBarcodeView,
        torchButton: View,
        torchListener: DecoratedBarcodeView.TorchListener,
        isTorchOn: () -> Boolean,
        setTorchOn: (Boolean) -> Unit
    ) {
        // The caller owns the torch state: each click reads it through isTorchOn, stores the
        // flipped value through setTorchOn, then switches the camera light to match.
        torchButton.setOnClickListener {
            val newTorchState = !isTorchOn()
            setTorchOn(newTorchState)
            if (newTorchState) {
                scanScanner.setTorchOn()
            } else {
                scanScanner.setTorchOff()
            }
        }
        // Registered so the caller can keep its stored state in step with the view's torch on and
        // off events.
        scanScanner.setTorchListener(torchListener)
    }

    fun setBarcodeCallback(
        scanScanner: DecoratedBarcodeView,
        onScanListener: ScannerActionListener?,
        pauseOnScan: Boolean = true
    ) {
        val callback = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                val isQrCode = result.barcodeFormat == BarcodeFormat.QR_CODE
                // Pausing stops further decodes until the scanner is resumed, so one scan gives
                // one onScan call; with pauseOnScan false, decoding goes on and later results also
                // reach the listener.
                if (pauseOnScan) {
                    scanScanner.pause()
                }
                onScanListener?.onScan(
                    result.text,
                    isQrCode,
                    RalmetraGoTypeOfAdding.SCANNER,
                    result.barcodeFormat
                )
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        }
        scanScanner.decodeContinuous(callback)
    }

    fun setManualButton(manualButton: View, onScanListener: ScannerActionListener?) {
        manualButton.setOnClickListener {
            onScanListener?.openManualScanner()
        }
    }

    fun setStatusViewTextNull(root: View, statusViewId: Int) {
        root.findViewById<TextView>(statusViewId)?.text = null
    }

    fun resumeScanner(scanScanner: DecoratedBarcodeView) {
        scanScanner.resume()
    }

    fun pauseScanner(scanScanner: DecoratedBarcodeView) {
        scanScanner.pause()
    }

    fun setDecoderFactory(scanScanner: DecoratedBarcodeView, formats: List<BarcodeFormat>) {
        scanScanner.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
    }

    fun getBarcodeFormatFromInt(type: Int): BarcodeFormat? {
        // Only the four HMS types listed map to a format; any other code gives null for the caller
        // to handle.
        return when (type) {
            HmsScan.EAN13_SCAN_TYPE -> BarcodeFormat.EAN_13
            HmsScan.EAN8_SCAN_TYPE -> BarcodeFormat.EAN_8
            HmsScan.QRCODE_SCAN_TYPE -> BarcodeFormat.QR_CODE
            HmsScan.CODE128_SCAN_TYPE -> BarcodeFormat.CODE_128
            else -> null
        }
    }

    fun getProductIdFromDan(dan: String): String? {
        // An empty input gives null; otherwise the last character is dropped, so "590123" becomes
        // "59012" and a one-character input becomes an empty string.
        if (dan.isEmpty()) return null
        return dan.dropLast(1)
    }
    
}
