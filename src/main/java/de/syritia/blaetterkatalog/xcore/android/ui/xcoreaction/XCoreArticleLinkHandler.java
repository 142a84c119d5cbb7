/*
 * Gets an article link's id, url, JSON url and data url, as XCoreListener.onArticleLink has them.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

public interface XCoreArticleLinkHandler {
    void handleArticleLink(String id, String url, String jsonUrl, String dataUrl);
}
