/*
 * Loads a UTF-8 properties file into memory and answers key lookups from it. load must run before
 * any lookup; until then hasKey is false and getValue returns the default. Subclasses change the
 * byte source by overriding getInputStream, as the asset reader does.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import timber.log.Timber;

class PropertiesSettingsReader implements SettingsReader {
    private final File propertiesFile;
    private Properties properties;

    public PropertiesSettingsReader(final File propertiesFile) {
        this.propertiesFile = propertiesFile;
    }

    public PropertiesSettingsReader(final String propertiesFilepath) {
        this.propertiesFile = new File(propertiesFilepath);
    }

    @Override
    public void load() {
        // Replaced at the start, so a reload never keeps stale keys, and a missing file leaves the
        // reader empty.
        properties = new Properties();
        InputStream input = null;
        Reader reader = null;
        try {
            input = getInputStream();
            if (input != null) {
                reader = getInputStreamReader(input);
                properties.load(reader);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't load properties file '%s'.", propertiesFile.getPath());
            // A read failure discards any partly loaded keys, so the reader behaves as if the file
            // were empty.
            properties = new Properties();
        } finally {
            // Runs on both success and failure; input is still null here when no file was found.
            IOUtil.close(input);
            IOUtil.close(reader);
        }
    }

    protected InputStream getInputStream() throws IOException {
        if (propertiesFile != null && propertiesFile.exists()) {
            return new FileInputStream(propertiesFile);
        }
        Timber.d("Can't load properties file '%s'.", propertiesFile.getPath());
        return null;
    }

    protected InputStreamReader getInputStreamReader(InputStream input) throws UnsupportedEncodingException {
        // Decodes as UTF-8 so non-ASCII values load correctly; Properties.load on a raw
        // InputStream would assume ISO-8859-1.
        return new InputStreamReader(input, "UTF-8");
    }

    protected String getFilename() {
        return propertiesFile.getName();
    }

    @Override
    public boolean hasKey(final String name) {
        return properties != null && properties.containsKey(name);
    }

    @Override
    public String getValue(final String name) {
        return getValue(name, null);
    }

    @Override
    public String getValue(final String name, final String defaultVal) {
        if (hasKey(name)) {
            // The key is known to be present, so the stored value, possibly an empty string, is
            // returned.
            return properties.getProperty(name, defaultVal);
        }
        return defaultVal;
    }
}
