package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * Write access to settings of different sources.
 */
interface SettingsWriter {

    /**
     * Persist a value to a key, but not immediately.
     * Call commit() for this.
     *
     * @param key   the key as identifier
     * @param value the value to be persisted
     */
    void putValue(final String key, final String value);

    /**
     * Persist all pending changes.
     */
    void commit();

    /**
     * Remove a value from writable source
     * Call commit() for this
     */
    void removeValue(final String key);
}
