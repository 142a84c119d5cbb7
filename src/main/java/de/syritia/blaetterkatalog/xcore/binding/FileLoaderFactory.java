/*
 * Maps a remote URL to a local file under the configured files directory, returning null when no
 * config, no directory, an unmappable name or no such file exists; getFileUri prefers that file
 * and otherwise parses the URL itself. Both factory methods build a FileLoader with the current
 * catalog.xml timeout.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.net.Uri;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.util.FilenameHelper;

import java.io.File;

public class FileLoaderFactory {
    /**
     * Read at each construction, so a change only affects loaders created later; values <= 0 leave
     * catalog.xml on the shared client without a custom timeout.
     */
    public static int TIMEOUT_FOR_CATALOG_XML = -1;

    public static FileLoader getFileLoader() {
        return new FileLoader(TIMEOUT_FOR_CATALOG_XML);
    }

    public static FileLoader create() {
        return new FileLoader(TIMEOUT_FOR_CATALOG_XML);
    }

    public static File getOfflineFile(String url) {
        // local file
        if (Application.getConfig() != null && Application.getConfig().getFilesDirectory() != null) {
            final String localResourceUrl = FilenameHelper.getFileName(url);
            if (localResourceUrl == null) {
                Log.error("FileLoader", "illegal url " + url);
                return null;
            }

            final File fileIfExist = new File(Application.getConfig().getFilesDirectory(), localResourceUrl);
            // Null here makes FileLoader fall back to the network unless the URL starts with "/".
            return fileIfExist.exists() ? fileIfExist : null;
        }
        return null;
    }

    public static Uri getFileUri(final String url) {
        final File offlineFile = getOfflineFile(url);
        return offlineFile == null ? Uri.parse(url) : Uri.fromFile(offlineFile);
    }

}
