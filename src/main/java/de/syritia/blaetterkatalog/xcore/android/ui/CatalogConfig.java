/*
 * Mutable holder that pairs a catalog identifier with the ApplicationConfig built for it.
 * CatalogConfigProvider fills it, and each config extender can replace or change it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.ApplicationConfig;

public class CatalogConfig {

    /**
     * Both fields stay null until their setters are called.
     */
    private String catalogIdentifier = null;
    private ApplicationConfig applicationConfig = null;

    public String getCatalogIdentifier() {
        return catalogIdentifier;
    }

    public void setCatalogIdentifier(String catalogIdentifier) {
        this.catalogIdentifier = catalogIdentifier;
    }

    public ApplicationConfig getApplicationConfig() {
        return applicationConfig;
    }

    public void setApplicationConfig(ApplicationConfig applicationConfig) {
        this.applicationConfig = applicationConfig;
    }
}
