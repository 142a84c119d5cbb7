/*
 * Exposes a HaXeSettingsMigrationTask under the general MigrationTask type. provideInstance
 * obtains the concrete task from its provider and passes it to
 * CommonModule.provideHaXeSettingsMigrationTask. That method's result is returned typed as
 * MigrationTask, so consumers asking for a MigrationTask receive whatever the module returns for
 * this task.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.migration.HaXeSettingsMigrationTask;
import de.syritia.blaetterkatalog.android.codebase.app.migration.MigrationTask;

import javax.inject.Provider;

public final class CommonModule_ProvideHaXeSettingsMigrationTaskFactory implements Factory<MigrationTask> {
  /**
   * Supplies the concrete task; how that task is built, and whether it is shared, is decided by
   * this provider.
   */
  private final Provider<HaXeSettingsMigrationTask> migrationTaskProvider;

  public CommonModule_ProvideHaXeSettingsMigrationTaskFactory(
      Provider<HaXeSettingsMigrationTask> migrationTaskProvider) {
    this.migrationTaskProvider = migrationTaskProvider;
  }

  @Override
  public MigrationTask get() {
    return provideInstance(migrationTaskProvider);
  }

  public static MigrationTask provideInstance(
      Provider<HaXeSettingsMigrationTask> migrationTaskProvider) {
    return proxyProvideHaXeSettingsMigrationTask(migrationTaskProvider.get());
  }

  public static CommonModule_ProvideHaXeSettingsMigrationTaskFactory create(
      Provider<HaXeSettingsMigrationTask> migrationTaskProvider) {
    return new CommonModule_ProvideHaXeSettingsMigrationTaskFactory(migrationTaskProvider);
  }

  /**
   * The narrower parameter type means this static path accepts only the HaXe task, never another
   * MigrationTask.
   */
  public static MigrationTask proxyProvideHaXeSettingsMigrationTask(
      HaXeSettingsMigrationTask migrationTask) {
    return Preconditions.checkNotNull(
        CommonModule.provideHaXeSettingsMigrationTask(migrationTask), "Cannot return null from a non-@Nullable @Provides method");
  }
}
