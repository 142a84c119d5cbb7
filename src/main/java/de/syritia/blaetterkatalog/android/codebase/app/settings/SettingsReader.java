package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * Access to settings from different sources.
 */
interface SettingsReader {

    /**
     * Load the source of the reader
     */
    void load();

    /**
     * Checks on the source identifier/key
     *
     * @return boolean: indicator whether identifier is available
     */
    boolean hasKey(final String name);

    /**
     * Returns the source values identifier by the key
     *
     * @param name the identifier to be received
     * @return the cached value or null back
     */
    String getValue(final String name);

    /**
     * Returns the source values identifier by the key
     *
     * @param name the identifier to be received
     * @return the cached value or the defaultVal
     */
    String getValue(final String name, final String defaultVal);
}
