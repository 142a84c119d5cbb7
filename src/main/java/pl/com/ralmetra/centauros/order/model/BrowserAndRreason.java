/*
 * Holds a browser string that reads "Android" until setBrowser replaces it.
 */
package pl.com.ralmetra.centauros.order.model;

public class BrowserAndRreason {
    private String browser = "Android";

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }
}
