/*
 * Builds a TemporaryFilesManager from a directory File supplied by a provider, delegating
 * construction to RepositoriesModule.INSTANCE.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;
import pl.com.ralmetra.centauros.media.TemporaryFilesManager;

/**
 * Dagger factory for TemporaryFilesManager, reached through the module method provideTemporaryFilesManager. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideTemporaryFilesManagerFactory implements dagger.internal.Factory<TemporaryFilesManager> {
  /**
   * Provides the File handed to the module as the manager's directory; which directory that is
   * depends on this provider's binding.
   */
  private final Provider<File> dirProvider;

  public RepositoriesModule_ProvideTemporaryFilesManagerFactory(Provider<File> dirProvider) {
    this.dirProvider = dirProvider;
  }

  @Override
  public TemporaryFilesManager get() {
    return provideTemporaryFilesManager(dirProvider.get());
  }

  public static RepositoriesModule_ProvideTemporaryFilesManagerFactory create(Provider<File> dirProvider) {
    return new RepositoriesModule_ProvideTemporaryFilesManagerFactory(dirProvider);
  }

  public static TemporaryFilesManager provideTemporaryFilesManager(File dir) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideTemporaryFilesManager(dir));
  }
}
