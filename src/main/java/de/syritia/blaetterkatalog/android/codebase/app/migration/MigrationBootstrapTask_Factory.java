/*
 * Creates MigrationBootstrapTask instances for dependency injection from a provider of the set of
 * MigrationTask. get goes through provideInstance, which takes the set from the provider on each
 * call and builds a new task. create only wraps the provider, and newMigrationBootstrapTask takes
 * a set that is already resolved.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class MigrationBootstrapTask_Factory implements Factory<MigrationBootstrapTask> {
    private final Provider<Set<MigrationTask>> migrationTasksProvider;

    public MigrationBootstrapTask_Factory(Provider<Set<MigrationTask>> migrationTasksProvider) {
        this.migrationTasksProvider = migrationTasksProvider;
    }

    @Override
    public MigrationBootstrapTask get() {
        return provideInstance(migrationTasksProvider);
    }

    public static MigrationBootstrapTask provideInstance(Provider<Set<MigrationTask>> migrationTasksProvider) {
        // A new MigrationBootstrapTask is built on each call; the set comes from the provider at
        // that moment.
        return new MigrationBootstrapTask(migrationTasksProvider.get());
    }

    public static MigrationBootstrapTask_Factory create(Provider<Set<MigrationTask>> migrationTasksProvider) {
        return new MigrationBootstrapTask_Factory(migrationTasksProvider);
    }

    public static MigrationBootstrapTask newMigrationBootstrapTask(Set<MigrationTask> migrationTasks) {
        return new MigrationBootstrapTask(migrationTasks);
    }
}
