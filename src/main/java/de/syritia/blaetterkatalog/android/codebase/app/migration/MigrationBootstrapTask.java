/*
 * Bootstrap step that runs every injected MigrationTask one after another, on the calling thread,
 * when bootstrap is called. Tasks are ordered against other bootstrap tasks by integer priority.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

import java.util.Set;

import javax.inject.Inject;

public class MigrationBootstrapTask implements BootstrapTask {

    private final Set<MigrationTask> migrationTasks;

    @Inject
    public MigrationBootstrapTask(Set<MigrationTask> migrationTasks) {
        this.migrationTasks = migrationTasks;
    }

    @Override
    public void bootstrap() {
        // Run order follows the iteration order of the injected set, which this class does not
        // set.
        for (Runnable migrationTask : migrationTasks) {
            migrationTask.run();
        }
    }

    @Override
    public String getBootstrapDescription() {
        return "Performing migration operations";
    }

    @Override
    public int compareTo(BootstrapTask another) {
        // Sorts in ascending order of priority; each int is boxed so that Integer.compareTo can be
        // used.
        return ((Integer) this.getPriority()).compareTo(another.getPriority());
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
