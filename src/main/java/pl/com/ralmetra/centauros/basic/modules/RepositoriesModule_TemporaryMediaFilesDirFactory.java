/*
 * Supplies a File computed by RepositoriesModule.INSTANCE from an Android Context, resolving the
 * Context only when get is called.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import java.io.File;

/**
 * Dagger factory for File, reached through the module method temporaryMediaFilesDir. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_TemporaryMediaFilesDirFactory implements dagger.internal.Factory<File> {
  private final Provider<Context> contextProvider;

  public RepositoriesModule_TemporaryMediaFilesDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Each get asks the module again, so this factory caches no File.
    return temporaryMediaFilesDir(contextProvider.get());
  }

  public static RepositoriesModule_TemporaryMediaFilesDirFactory create(Provider<Context> contextProvider) {
    return new RepositoriesModule_TemporaryMediaFilesDirFactory(contextProvider);
  }

  public static File temporaryMediaFilesDir(Context context) {
    // If the module returns null for the directory, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.temporaryMediaFilesDir(context));
  }
}
