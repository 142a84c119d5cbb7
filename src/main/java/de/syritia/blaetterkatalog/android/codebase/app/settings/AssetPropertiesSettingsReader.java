/*
 * Reads a properties file from the bundled app assets by overriding only the stream source;
 * parsing, UTF-8 decoding and lookup stay in the parent reader.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Special {@link de.syritia.blaetterkatalog.android.codebase.app.settings.PropertiesSettingsReader} for obtaining asset property files.
 */
class AssetPropertiesSettingsReader extends PropertiesSettingsReader {

    private final AssetManager assetManager;

    public AssetPropertiesSettingsReader(AssetManager assets, final String filename) {
        super(filename);
        this.assetManager = assets;
    }

    @Override
    protected InputStream getInputStream() throws IOException {
        // getFilename drops any directory part, so the name is resolved at the assets root.
        return assetManager.open(getFilename());
    }
}
