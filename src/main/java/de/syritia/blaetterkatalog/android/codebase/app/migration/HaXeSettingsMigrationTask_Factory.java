/*
 * Creates HaXeSettingsMigrationTask instances for dependency injection, from providers of
 * AppSettings, Context and SettingsMigrator. get delegates to provideInstance, which asks each
 * provider for a value on every call. So each get builds a new task that reads the resource array
 * again and initialises Hawk again. create wraps the providers, and newHaXeSettingsMigrationTask
 * builds a task from instances that are already resolved.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import javax.inject.Provider;

public final class HaXeSettingsMigrationTask_Factory implements Factory<HaXeSettingsMigrationTask> {
    private final Provider<AppSettings> settingsProvider;
    private final Provider<Context> appContextProvider;
    private final Provider<SettingsMigrator> settingsMigratorProvider;

    public HaXeSettingsMigrationTask_Factory(Provider<AppSettings> settingsProvider,
                                             Provider<Context> appContextProvider,
                                             Provider<SettingsMigrator> settingsMigratorProvider) {
        this.settingsProvider = settingsProvider;
        this.appContextProvider = appContextProvider;
        this.settingsMigratorProvider = settingsMigratorProvider;
    }

    @Override
    public HaXeSettingsMigrationTask get() {
        // No caching here; any scoping depends on how the providers themselves behave.
        return provideInstance(settingsProvider, appContextProvider, settingsMigratorProvider);
    }

    public static HaXeSettingsMigrationTask provideInstance(Provider<AppSettings> settingsProvider,
                                                            Provider<Context> appContextProvider,
                                                            Provider<SettingsMigrator> settingsMigratorProvider) {
        return new HaXeSettingsMigrationTask(settingsProvider.get(),
                appContextProvider.get(),
                settingsMigratorProvider.get());
    }

    /**
     * Static entry point that only stores the three providers; nothing is resolved until get is
     * called.
     */
    public static HaXeSettingsMigrationTask_Factory create(Provider<AppSettings> settingsProvider,
                                                           Provider<Context> appContextProvider,
                                                           Provider<SettingsMigrator> settingsMigratorProvider) {
        return new HaXeSettingsMigrationTask_Factory(settingsProvider,
                appContextProvider,
                settingsMigratorProvider);
    }

    public static HaXeSettingsMigrationTask newHaXeSettingsMigrationTask(AppSettings settings,
                                                                         Context appContext,
                                                                         SettingsMigrator settingsMigrator) {
        return new HaXeSettingsMigrationTask(settings,
                appContext,
                settingsMigrator);
    }
}
