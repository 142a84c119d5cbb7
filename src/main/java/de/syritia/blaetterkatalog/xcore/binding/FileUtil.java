package de.syritia.blaetterkatalog.xcore.binding;

import de.syritia.blaetterkatalog.xcore.Application;

/**
 * File checks of the catalogue's loading.
 */
public final class FileUtil {

    private FileUtil() {}

    /** Whether the catalogue is read from its files directory and the url's file is not there. */
    public static boolean isOfflineAndNotExisting(String url) {
        return Application.getConfig() != null && Application.getConfig().getFilesDirectory() != null
            && FileLoaderFactory.getOfflineFile(url) == null;
    }
}
