// Stand-in for the glidebarcode library (net.codecision.glidebarcode; no registry here serves it): the model that
// the card, gift card and Ralmetra Go screens hand to Glide's load() to show a code as a barcode image.
package net.codecision.glidebarcode.model

import com.google.zxing.BarcodeFormat

data class Barcode(val contents: String, val format: BarcodeFormat)
