/*
 * Wires the app-wide dependencies for Dagger: one event bus, storage directories, settings, mode
 * flags and localization objects. It also contributes Realm migrations, settings migration tasks
 * and bootstrap tasks into multibound sets, and registers injectors for two fragments. Storage
 * locations form a chain. Internal storage feeds the localization and online cover directories,
 * while a resolved external base feeds the catalog and cover directories, which are created on
 * demand. TargetGroupProvider and Translator are both taken from the Localizer, which is bound to
 * BkLocalizer.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.squareup.otto.Bus;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoSet;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.WebViewFragment;
import de.syritia.blaetterkatalog.android.codebase.app.home.realm.CommonRealmMigration;
import de.syritia.blaetterkatalog.android.codebase.app.internal.di.BoolQualifier;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Translator;
import de.syritia.blaetterkatalog.android.codebase.app.migration.HaXeSettingsMigrationTask;
import de.syritia.blaetterkatalog.android.codebase.app.migration.MigrationBootstrapTask;
import de.syritia.blaetterkatalog.android.codebase.app.migration.MigrationTask;
import de.syritia.blaetterkatalog.android.codebase.app.migration.SettingsMigrator;
import de.syritia.blaetterkatalog.android.codebase.app.migration.SettingsMigratorImpl;
import de.syritia.blaetterkatalog.android.codebase.app.model.LocalizationBootstrapTask;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;
import de.syritia.blaetterkatalog.android.codebase.app.settings.BkAppSettings;
import de.syritia.blaetterkatalog.android.codebase.app.view.LanguageSelectionFragment;
import de.syritia.blaetterkatalog.android.codebase.app.view.TargetGroupSelectionFragment;

import io.realm.RealmMigration;

import java.io.File;
import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Module
public abstract class CommonModule {

    @Provides
    @Singleton
    static Bus provideBus() {
        // Singleton scope means every component posts to and subscribes on the same bus instance.
        return new MainThreadBus();
    }

    @Provides @Named("internalStoragePlace")
    static File provideInternalStoragePlace(Context context)   {
        // A null Context gives a null directory, which provideLocalizationDir passes on as null.
        return context != null ? context.getFilesDir() : null;
    }

    @Provides @Named("localizationStoragePlace")
    static File provideLocalizationDir(Context context) {
        File storageBasePath = provideInternalStoragePlace(context);
        // Calls the internal-storage method directly, yielding <filesDir>/localization; the
        // directory is not created here.
        return storageBasePath != null ? new File(storageBasePath, "localization") : null;
    }

    @Provides @Named("externalStoragePlace")
    static File provideExternalStoragePlace(Context context) {
        File storageBasePath = null;

        try {
            if (context != null) {
                File externalDir = context.getExternalFilesDir(null);

                // Falls back when the app-specific external directory is unavailable, or is
                // missing and cannot be created.
                if (externalDir == null || (!externalDir.isDirectory() && !externalDir.mkdirs())) {
                    externalDir = Environment.getExternalStorageDirectory();

                    if (externalDir != null) {
                        // Example: a canonical root of /storage/emulated/0 becomes
                        // /storage/emulated/legacy/Android/data/<package>/files/, which is used
                        // only if it already exists as a directory.
                        File legacyPath = new File(externalDir.getCanonicalPath().replace("/0", "/legacy") + "/Android/data/" + context.getPackageName() + "/files/");

                        if (legacyPath.exists() && legacyPath.isDirectory()) {
                            return legacyPath;
                        }

                        if (externalDir.isDirectory()) {
                            // The per-package files path under the external root is returned
                            // without being created.
                            return new File(externalDir.getCanonicalPath() + "/Android/data/" + context.getPackageName() + "/files/");
                        }
                    }
                }

                // Reached with the usable app-specific directory, or with a fallback root that is
                // not a directory, or with null.
                storageBasePath = externalDir;
            }
        }
        catch (IOException ioException) {
            // getCanonicalPath can throw IOException; the result is then null.
            Timber.e(ioException, "Can't resolve external storage Directory.");
        }

        return storageBasePath;
    }

    @Provides @Named("catalogStoragePlace") @Nullable
    static File provideCatalogStoragePlace(@Named("externalStoragePlace") File basePath)   {
        // If basePath is null, File treats "data/catalogs" as a relative path.
        File retVal = new File(basePath, "data/catalogs");

        // Returns the directory if it exists or could be created, otherwise null, hence @Nullable.
        if (retVal.isDirectory() || retVal.mkdirs()) {
            return retVal;
        }

        return null;
    }

    @Provides @Named("coverStoragePlace") @Nullable
    static File provideCoverStoragePlace(@Named("externalStoragePlace") File basePath)   {
        // Same create-or-null rule as the catalog directory, under data/cover.
        File retVal = new File(basePath, "data/cover");

        if (retVal.isDirectory() || retVal.mkdirs()) {
            return retVal;
        }

        return null;
    }

    @Provides @Named("coverStoragePlaceOnline")
    static File provideCoverStoragePlaceOnline(@Named("internalStoragePlace") File basePath)   {
        // Lives in internal storage, at <filesDir>/cover-url-store.
        File retVal = new File(basePath, "cover-url-store");

        if (retVal.isDirectory() || retVal.mkdirs()) {
            return retVal;
        }

        return null;
    }

    @Provides
    @Singleton static SettingsMigrator provideSettingsMigrator() { return new SettingsMigratorImpl(); }

    /**
     * Makes BkAppSettings the implementation for every AppSettings injection.
     */
    @Binds
    abstract AppSettings bindAppSettings(BkAppSettings appSettings);

    @Provides @Named("developerMode")
    @Singleton static Boolean provideDeveloperMode()   {
        // Singleton-scoped, so the debug flag is read once.
        return BkApplication.IS_DEBUG;
    }

    @Provides @Named("bkboMode")
    static Boolean provideBkboMode(AppSettings appSettings)
    {
        // Unscoped, so each injection evaluates the setting again.
        return appSettings.appKeyExistsAndTrue("bkbo.enabled", "false");
    }

    @Provides @Named("oAuthMode")
    static Boolean provideOAuthMode(AppSettings appSettings)
    {
        return appSettings.appKeyExistsAndTrue("oauth.enabled", "false");
    }

    @Provides @Singleton
    static BootstrapableProvider provideBootstrapableProvider() { return new BootstrapableProvider(); }

    @Provides @Singleton
    static TargetGroupProvider targetGroupProvider(Localizer localizer) {
        return localizer.getTargetGroupProvider();
    }

    @Provides
    @Singleton static LocalizationHelper provideLocalizationHelper(@Named("localizationStoragePlace") File localizationPath, Localizer localizer, AppSettings appSettings) {
        return new LocalizationHelper(localizationPath, localizer, appSettings);
    }

    @Provides
    @Singleton static Localizer localizer(BkLocalizer bkLocalizer) {
        return bkLocalizer;
    }

    @Provides
    static Translator translator(Localizer aLocalizer)
    {
        return aLocalizer.getTranslator();
    }

    @Provides
    static WebViewFragment provideWebviewFragment()
    {
        return new WebViewFragment();
    }

    /**
     * Adds CommonRealmMigration to the injected Set<RealmMigration>.
     */
    @Provides
    @IntoSet
    @Singleton
    static RealmMigration provideCommonRealmMigration() {
        return new CommonRealmMigration();
    }

    @Provides @BoolQualifier("is_tablet")
    static Boolean provideIsTablet(Context context) {
        // Read from the R.bool.isTablet resource, which can vary by device configuration.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    @Provides
    static @Named("bookmarkPreferencesName") String provideBookmarkPreferencesName() {
        return "prefs_bm_storage";
    }

    @Provides
    static @Named("bookmarkPreferencesId") String provideBookmarkPreferencesId() {
        return "BkSharedPreferences";
    }

    /**
     * Backed by the subcomponent module in CommonModule_ContributeTargetgroupSelectionFragment.
     */
    @ContributesAndroidInjector
    abstract TargetGroupSelectionFragment contributeTargetgroupSelectionFragment();

    @ContributesAndroidInjector
    abstract LanguageSelectionFragment contributeLanguageSelectionFragment();

    @IntoSet
    @Singleton
    @Provides
    static MigrationTask provideHaXeSettingsMigrationTask(HaXeSettingsMigrationTask task) {
        // Adds the HaXe settings migration to the Set<MigrationTask>.
        return task;
    }

    @Provides
    @IntoSet
    @Singleton
    static BootstrapTask provideLocalizationBootstrapper(LocalizationBootstrapTask task) {
        // Adds localization bootstrapping to the Set<BootstrapTask>; singleton, unlike the
        // migration task below.
        return task;
    }

    @Provides
    @IntoSet
    static BootstrapTask provideMigrationBootstrapTask(MigrationBootstrapTask task) {
        // Unscoped, so each set injection gets the MigrationBootstrapTask that Dagger provides at
        // that time.
        return task;
    }

}
