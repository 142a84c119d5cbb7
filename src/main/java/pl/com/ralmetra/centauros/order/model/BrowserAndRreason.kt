/*
 * Holds one private browser string, set to "Android" for each instance.
 */
package pl.com.ralmetra.centauros.order.model

class BrowserAndRreason {
    private var browser = "Android"
}
