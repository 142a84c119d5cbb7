/*
 * Request code that tags card-scan results delivered to the host activity.
 */
package pl.com.ralmetra.centauros.paymentCardList.fragment

const val REQUEST_CODE_SCAN_CARD = 1
