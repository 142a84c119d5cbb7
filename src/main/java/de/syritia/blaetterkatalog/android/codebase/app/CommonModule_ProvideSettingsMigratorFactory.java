/*
 * Dagger factory for the SettingsMigrator from CommonModule.provideSettingsMigrator, which takes
 * no dependencies. get() ends in the proxy, which rejects a null result.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.migration.SettingsMigrator;

public final class CommonModule_ProvideSettingsMigratorFactory implements Factory<SettingsMigrator> {
  /**
   * The factory has no state, so create() hands out this one shared instance rather than
   * allocating a new one per call.
   */
  private static final CommonModule_ProvideSettingsMigratorFactory INSTANCE = new CommonModule_ProvideSettingsMigratorFactory();

  @Override
  public SettingsMigrator get() {
    return provideInstance();
  }

  public static SettingsMigrator provideInstance() {
    return proxyProvideSettingsMigrator();
  }

  public static CommonModule_ProvideSettingsMigratorFactory create() {
    return INSTANCE;
  }

  public static SettingsMigrator proxyProvideSettingsMigrator() {
    return Preconditions.checkNotNull(CommonModule.provideSettingsMigrator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
