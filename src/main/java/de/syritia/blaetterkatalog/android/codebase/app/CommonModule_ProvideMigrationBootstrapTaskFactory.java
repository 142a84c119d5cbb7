/*
 * Dagger factory that supplies a BootstrapTask by resolving a MigrationBootstrapTask from its
 * provider and handing it to CommonModule.provideMigrationBootstrapTask. get() delegates to the
 * static provideInstance, which resolves the dependency and passes it to the proxy method that
 * performs the module call. The factory caches nothing, so each get() resolves the provider again
 * and calls the module method again.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.migration.MigrationBootstrapTask;

import javax.inject.Provider;

public final class CommonModule_ProvideMigrationBootstrapTaskFactory implements Factory<BootstrapTask> {
  private final Provider<MigrationBootstrapTask> migrationBootstrapTaskProvider;

  public CommonModule_ProvideMigrationBootstrapTaskFactory(
      Provider<MigrationBootstrapTask> migrationBootstrapTaskProvider) {
    this.migrationBootstrapTaskProvider = migrationBootstrapTaskProvider;
  }

  @Override
  public BootstrapTask get() {
    return provideInstance(migrationBootstrapTaskProvider);
  }

  /**
   * Static so generated components can build the value without holding a factory instance.
   */
  public static BootstrapTask provideInstance(
      Provider<MigrationBootstrapTask> migrationBootstrapTaskProvider) {
    return proxyProvideMigrationBootstrapTask(migrationBootstrapTaskProvider.get());
  }

  public static CommonModule_ProvideMigrationBootstrapTaskFactory create(
      Provider<MigrationBootstrapTask> migrationBootstrapTaskProvider) {
    return new CommonModule_ProvideMigrationBootstrapTaskFactory(migrationBootstrapTaskProvider);
  }

  public static BootstrapTask proxyProvideMigrationBootstrapTask(
      MigrationBootstrapTask migrationBootstrapTask) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null task.
    return Preconditions.checkNotNull(
        CommonModule.provideMigrationBootstrapTask(migrationBootstrapTask),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
