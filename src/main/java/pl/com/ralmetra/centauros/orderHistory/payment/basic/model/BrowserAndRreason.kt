/*
 * Holds one private browser field fixed to "Android", with no accessor.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.model

class BrowserAndRreason {
    private var browser = "Android"
}
