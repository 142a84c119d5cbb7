/*
 * Takes only the video url, with no Context passed along.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

public interface XCoreYouTubeHandler {
    void handleYouTube(String videoUrl);
}
