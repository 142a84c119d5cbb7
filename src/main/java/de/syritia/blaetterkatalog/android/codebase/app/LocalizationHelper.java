package de.syritia.blaetterkatalog.android.codebase.app;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.io.File;

public class LocalizationHelper {

    private final File storageDir;
    private final Localizer localizer;
    private final AppSettings settings;

    public LocalizationHelper(final File storageDir, final Localizer localizer, AppSettings settings) {
        this.storageDir = storageDir;
        this.localizer = localizer;
        this.settings = settings;
    }

    /**
     * path must be non-null; a null path fails with a NullPointerException at the first replace or
     * at startsWith.
     */
    public String localizePath(String path, boolean asUrl) {
        // Without a storage directory or a localizer no path can be built, so callers must handle
        // a null result.
        if (storageDir == null || localizer == null) {
            return null;
        }

        // Each placeholder is replaced only when both its provider and that provider's current
        // value exist; otherwise the literal token stays in the path.
        if (localizer.getCatalogLanguageProvider() != null && localizer.getCatalogLanguageProvider().getCurrentCatalogLanguage() != null) {
            path = path.replace("{catalog-language}", localizer.getCatalogLanguageProvider().getCurrentCatalogLanguage().getIdentifier());
        }
        if (localizer.getDisplayLanguageProvider() != null && localizer.getDisplayLanguageProvider().getCurrentDisplayLanguage() != null) {
            path = path.replace("{display-language}", localizer.getDisplayLanguageProvider().getCurrentDisplayLanguage().getIdentifier());
        }
        if (localizer.getTargetGroupProvider() != null && localizer.getTargetGroupProvider().getCurrentTargetGroup() != null) {
            path = path.replace("{targetgroup}", localizer.getTargetGroupProvider().getCurrentTargetGroup().getIdentifier());
        }

        String prefix = asUrl ? "file://" : "";
        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        return prefix + storageDir.getAbsolutePath() + path;
    }
}
