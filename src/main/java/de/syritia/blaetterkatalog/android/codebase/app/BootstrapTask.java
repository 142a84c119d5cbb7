package de.syritia.blaetterkatalog.android.codebase.app;

/**
 * A task that has to be run before the app can start, ordered by its priority.
 */
public interface BootstrapTask extends Comparable<BootstrapTask> {

    /**
     * Smaller values mean higher priority, from 0 (highest) to 5 (lowest).
     */
    int PRIORITY_HIGHEST = 0;

    int PRIORITY_HIGHER = 1;

    int PRIORITY_HIGH = 2;

    int PRIORITY_LOW = 3;

    int PRIORITY_LOWER = 4;

    int PRIORITY_LOWEST = 5;

    void bootstrap();

    int getPriority();

    String getBootstrapDescription();
}
