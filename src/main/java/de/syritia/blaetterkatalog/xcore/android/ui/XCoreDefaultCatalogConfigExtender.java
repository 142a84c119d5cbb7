/*
 * Fills the application part of a CatalogConfig with colors, timing, density and data-source
 * settings taken from app resources and XCoreAppSettings, and returns the same object it was
 * given. It is one XCoreCatalogConfigExtender; XCoreAndroidUi receives a Set of these through its
 * injector.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import de.syritia.blaetterkatalog.android.codebase.app.util.ColorUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import javax.inject.Inject;

public class XCoreDefaultCatalogConfigExtender implements XCoreCatalogConfigExtender {
    private final Context context;
    private final XCoreAppSettings xCoreAppSettings;

    @Inject
    public XCoreDefaultCatalogConfigExtender(final Context context,
                                             final XCoreAppSettings xCoreAppSettings) {
        this.context = context;
        this.xCoreAppSettings = xCoreAppSettings;
    }

    @Override
    public CatalogConfig extend(CatalogConfig cfg) {
        cfg.getApplicationConfig().setInitialBackgroundColor(
                ContextCompat.getColor(context, R.color.catalogBackgroundColor));
        cfg.getApplicationConfig().setDestinationBackgroundColor(0xFFAAAAAA);
        cfg.getApplicationConfig().setBackgroundColorFadeInSpeed(0.005); //use this for transition
        cfg.getApplicationConfig().setFlyInTime(30);
        // Uses the display's density from the current resources, so the value follows the device
        // the context belongs to.
        cfg.getApplicationConfig().setDensity(context.getResources().getDisplayMetrics().density);
        int linkColorInt = ContextCompat.getColor(context,
                R.color.link_color);
        // Passes link colors as separate red, green, blue and alpha percentages, which ColorUtil
        // takes from the resource color int.
        cfg.getApplicationConfig().setLinkColor( ColorUtil.getRedPercentageFromColor(linkColorInt), ColorUtil.getGreenPercentagFromColor(linkColorInt), ColorUtil.getBluePercentageFromColor(linkColorInt), ColorUtil.getAlphaPercentageFromColor(linkColorInt));

        linkColorInt = ContextCompat.getColor(context,
                R.color.link_highlight_color );
        cfg.getApplicationConfig().setLinkActiveColor( ColorUtil.getRedPercentageFromColor(linkColorInt), ColorUtil.getGreenPercentagFromColor(linkColorInt), ColorUtil.getBluePercentageFromColor(linkColorInt), ColorUtil.getAlphaPercentageFromColor(linkColorInt));

        // The search-highlight URL template is set only under the legacy flag; otherwise whatever
        // the config already holds stays.
        if (xCoreAppSettings.isLegacySearchHighlightUrl()) {
            cfg.getApplicationConfig().setSearchHighlightUrl( "details.php?search_session=(*search_session*)&page=(*page_id*)" );
        }

        // True only when the header key and the header value are both non-null and non-empty; a
        // key that is set with a value of "" gives false.
        boolean additionalDataHeaderKeyAndValue = xCoreAppSettings.getAdditionalDataHeaderKey() != null && !xCoreAppSettings.getAdditionalDataHeaderKey().isEmpty() && xCoreAppSettings.getAdditionalDataHeaderValue() != null && !xCoreAppSettings.getAdditionalDataHeaderValue().isEmpty();
        cfg.getApplicationConfig().setForcePostOnAdditionalPageXml( additionalDataHeaderKeyAndValue );
        cfg.getApplicationConfig().setAdditionalDataUrl( xCoreAppSettings.getAdditionalDataUrl() );

        // %08x prints eight zero-padded lowercase hex digits with alpha first; a color int
        // 0x80FF0000 becomes "#80ff0000".
        String strWithAlpha = String.format("#%08x", ContextCompat.getColor(context, R.color.fill_rect_color) );
        if ( !strWithAlpha.isEmpty() ) {
            cfg.getApplicationConfig().setFillRectColor( strWithAlpha );
        }

        return cfg;
    }
}
