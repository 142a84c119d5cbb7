/*
 * Collects BootstrapTasks in insertion order through a chainable add method that ignores null
 * tasks.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import java.util.ArrayList;
import java.util.List;

public class BootstrapableProvider {

    /**
     * Stays null until the first addBootstrapTask call; adding only null tasks leaves an empty
     * list.
     */
    private List<BootstrapTask> bootstrapTasks;

    public BootstrapableProvider addBootstrapTask(BootstrapTask bootstrapTask) {
        if (bootstrapTasks == null) {
            bootstrapTasks = new ArrayList<>();
        }
        if (bootstrapTask != null) {
            bootstrapTasks.add(bootstrapTask);
        }
        return this;
    }

    public List<BootstrapTask> getBootstrapTasks() {
        return bootstrapTasks;
    }
}
