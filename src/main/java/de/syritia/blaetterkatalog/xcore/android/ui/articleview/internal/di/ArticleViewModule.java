/*
 * Supplies Dagger bindings for the article view: an injector for ArticleViewFragment, one
 * MainThreadBus per component, and a directory File named "externalStoragePlace" derived from the
 * Context. provideExternalStoragePlace prefers the app's external files directory. Failing that,
 * it falls back to a path under the shared external storage root, and on IOException it logs and
 * returns null, which the generated factory rejects.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;
import android.os.Environment;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.MainThreadBus;
import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import timber.log.Timber;

@Module
public abstract class ArticleViewModule {

    @ContributesAndroidInjector
    abstract ArticleViewFragment contributeArticleViewFragment();

    @Provides
    @Singleton
    static Bus provideBus() {
        return new MainThreadBus();
    }

    @Provides
    @Named("externalStoragePlace")
    static File provideExternalStoragePlace(Context context) {
        File filesDir = null;
        if (context != null) {
            try {
                File externalDir = context.getExternalFilesDir(null);
                // && binds tighter than ||, so the fallback runs when the directory is null, or
                // when it is not a directory and mkdirs also fails.
                if (externalDir == null || !externalDir.isDirectory() && !externalDir.mkdirs()) {
                    externalDir = Environment.getExternalStorageDirectory();
                    if (externalDir != null) {
                        // legacy location of the app's external files
                        File cachePath = new File(externalDir.getCanonicalPath().replace("/0", "/legacy") + "/Android/data/" + context.getPackageName() + "/files/");
                        // exists - use nothing further
                        if (cachePath.exists() && cachePath.isDirectory())
                            return cachePath;

                        //only use the storage path when its root is a directory
                        if (externalDir.isDirectory()) {
                            // The path is only built here and not created, so callers may get a
                            // directory that does not exist yet.
                            cachePath = new File(externalDir.getCanonicalPath() + "/Android/data/" + context.getPackageName() + "/files/");
                            return cachePath;
                        }
                    }
                }
                // Reached with the usable app directory, or when the fallback root is null or not
                // a directory. In that case the root itself, or null, is returned.
                filesDir = externalDir;
            } catch (IOException e) {
                Timber.e(e, "Can't resolve external storage Directory.");
            }
        }
        // Null when the context is null or the canonical path lookup threw.
        return filesDir;
    }
}
