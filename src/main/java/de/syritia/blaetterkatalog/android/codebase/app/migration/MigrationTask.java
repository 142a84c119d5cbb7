package de.syritia.blaetterkatalog.android.codebase.app.migration;

/**
 * A migration step that is run while bootstrapping the app.
 */
public interface MigrationTask extends Runnable {
}
