/*
 * Builds CreateTemporaryMediaFileUseCase objects for Dagger around a single TemporaryFilesManager.
 * Each get() reads the stored provider and passes its value to newInstance, which calls the
 * constructor, while create builds the factory from a provider.
 */
package pl.com.ralmetra.centauros.media;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTemporaryMediaFileUseCase_Factory implements Factory<CreateTemporaryMediaFileUseCase> {
  private final Provider<TemporaryFilesManager> temporaryFilesManagerProvider;

  public CreateTemporaryMediaFileUseCase_Factory(
      Provider<TemporaryFilesManager> temporaryFilesManagerProvider) {
    this.temporaryFilesManagerProvider = temporaryFilesManagerProvider;
  }

  @Override
  public CreateTemporaryMediaFileUseCase get() {
    // No instance is kept here, so whether the manager is shared depends only on the provider.
    return newInstance(temporaryFilesManagerProvider.get());
  }

  public static CreateTemporaryMediaFileUseCase_Factory create(
      Provider<TemporaryFilesManager> temporaryFilesManagerProvider) {
    return new CreateTemporaryMediaFileUseCase_Factory(temporaryFilesManagerProvider);
  }

  public static CreateTemporaryMediaFileUseCase newInstance(
      TemporaryFilesManager temporaryFilesManager) {
    return new CreateTemporaryMediaFileUseCase(temporaryFilesManager);
  }
}
