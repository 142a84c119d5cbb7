/*
 * Builds DeleteDownloadsBootstrapTask instances for Dagger from five providers, one per
 * constructor argument. get() asks each provider for its value at call time and passes the values
 * on, so every call constructs a new task from whatever the providers currently supply. create()
 * wraps providers in a factory. provideInstance() does the same work as get() without needing a
 * factory instance. newDeleteDownloadsBootstrapTask() takes ready values and bypasses providers
 * entirely.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.io.File;

import javax.inject.Provider;

public final class DeleteDownloadsBootstrapTask_Factory implements Factory<DeleteDownloadsBootstrapTask> {
    private final Provider<Context> contextProvider;

    private final Provider<AppSettings> settingsProvider;

    private final Provider<ShelfService> shelfServiceProvider;

    private final Provider<File> externalStorageDirProvider;

    private final Provider<File> coverStorageDirProvider;

    public DeleteDownloadsBootstrapTask_Factory(Provider<Context> contextProvider,
            Provider<AppSettings> settingsProvider, Provider<ShelfService> shelfServiceProvider,
            Provider<File> externalStorageDirProvider, Provider<File> coverStorageDirProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.shelfServiceProvider = shelfServiceProvider;
        this.externalStorageDirProvider = externalStorageDirProvider;
        this.coverStorageDirProvider = coverStorageDirProvider;
    }

    @Override
    public DeleteDownloadsBootstrapTask get() {
        return provideInstance(contextProvider, settingsProvider, shelfServiceProvider, externalStorageDirProvider, coverStorageDirProvider);
    }

    public static DeleteDownloadsBootstrapTask provideInstance(Provider<Context> contextProvider,
            Provider<AppSettings> settingsProvider, Provider<ShelfService> shelfServiceProvider,
            Provider<File> externalStorageDirProvider, Provider<File> coverStorageDirProvider) {
        // Java evaluates the arguments left to right, so the providers are queried in
        // constructor-argument order.
        return new DeleteDownloadsBootstrapTask(contextProvider.get(), settingsProvider.get(), shelfServiceProvider.get(), externalStorageDirProvider.get(), coverStorageDirProvider.get());
    }

    public static DeleteDownloadsBootstrapTask_Factory create(Provider<Context> contextProvider,
            Provider<AppSettings> settingsProvider, Provider<ShelfService> shelfServiceProvider,
            Provider<File> externalStorageDirProvider, Provider<File> coverStorageDirProvider) {
        return new DeleteDownloadsBootstrapTask_Factory(contextProvider, settingsProvider, shelfServiceProvider, externalStorageDirProvider, coverStorageDirProvider);
    }

    public static DeleteDownloadsBootstrapTask newDeleteDownloadsBootstrapTask(Context context,
            AppSettings settings, ShelfService service, File externalStorageDir,
            File coverStorageDir) {
        // Uses the given values as they are; coverStorageDir may be null, since the task
        // constructor marks it @Nullable.
        return new DeleteDownloadsBootstrapTask(context, settings, service, externalStorageDir, coverStorageDir);
    }
}
