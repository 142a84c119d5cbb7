/*
 * Builds the CatalogConfig used to open a catalog at a given start page. provideCatalogConfig
 * first fills in defaults from the app settings: shadow, PDF rendering and the two flags stored on
 * this object. It then passes the config through every extender, and each extender returns the
 * config that the next one receives. The PDF flags must be set before provideCatalogConfig is
 * called, because they are read only while the config is being built.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

public class CatalogConfigProvider {

    private final Set<XCoreCatalogConfigExtender> catalogConfigExtenders;
    private final String catalogIdentifier;
    private final XCoreAppSettings xCoreAppSettings;
    private final String pageId;
    /**
     * Both flags are false unless their setters are called before provideCatalogConfig.
     */
    private boolean pdfPreferLevel;
    private boolean enableRasterFallback;

    public CatalogConfigProvider(final Set<XCoreCatalogConfigExtender> catalogConfigExtenders, String pageId, XCoreAppSettings xCoreAppSettings) {
        this.catalogConfigExtenders = catalogConfigExtenders;
        // The identifier is read once here, so later changes to the settings do not reach configs
        // built by this instance.
        this.catalogIdentifier = xCoreAppSettings.getCatalogIdentifier();
        this.pageId = pageId;
        this.xCoreAppSettings = xCoreAppSettings;
    }

    /**
     * Each call builds a new config, so extenders never see a config returned by an earlier call.
     */
    public CatalogConfig provideCatalogConfig() {
        CatalogConfig catalogConfig = new CatalogConfig();
        catalogConfig.setCatalogIdentifier(catalogIdentifier);

        final ApplicationConfig applicationConfig = new ApplicationConfig();
        applicationConfig.setStartPageId(pageId);
        applicationConfig.setCatalogIdentifier(catalogIdentifier);

        // With shadows disabled, both shadow values are set to zero; otherwise the config keeps
        // its own default shadow.
        if (xCoreAppSettings.isShadowEnabled()) {
            applicationConfig.resetShadow();
        } else {
            applicationConfig.setShadow(0.0, 0.0);
        }

        catalogConfig.setApplicationConfig(applicationConfig);

        applicationConfig.setPDFRenderPossible(true);
        applicationConfig.setPreferLevelPDF(pdfPreferLevel);
        applicationConfig.setEnableRasterFallback(enableRasterFallback);

        // A null or empty extender set leaves the defaults unchanged.
        if (catalogConfigExtenders != null && catalogConfigExtenders.size() > 0) {
            // The set is copied into a list because a Set cannot be sorted in place.
            ArrayList<XCoreCatalogConfigExtender> extenders = new ArrayList<>(catalogConfigExtenders);
            // the default extender runs first, so others can override its settings
            Collections.sort(extenders, new Comparator<XCoreCatalogConfigExtender>() {
                @Override
                public int compare(XCoreCatalogConfigExtender lhs, XCoreCatalogConfigExtender rhs) {
                    // Only the default extender is moved forward, and all other pairs compare as
                    // equal. Because Collections.sort is stable, the others keep the set's
                    // iteration order; for example, the order A, default, B becomes default, A, B.
                    if (lhs instanceof XCoreDefaultCatalogConfigExtender) {
                        return -1;
                    } else if (rhs instanceof XCoreDefaultCatalogConfigExtender) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            for (XCoreCatalogConfigExtender catalogConfigExtender : extenders) {
                // The returned config replaces the current one, so an extender can hand back a
                // different instance for the next extender to use.
                catalogConfig = catalogConfigExtender.extend(catalogConfig);
            }
        }

        return catalogConfig;
    }

    public boolean isPdfPreferLevel() {
        return pdfPreferLevel;
    }

    public void setPdfPreferLevel(boolean pdfPreferLevel) {
        this.pdfPreferLevel = pdfPreferLevel;
    }

    public boolean isEnableRasterFallback() {
        return enableRasterFallback;
    }

    public void setEnableRasterFallback(boolean enableRasterFallback) {
        this.enableRasterFallback = enableRasterFallback;
    }
}
