/*
 * Creates LoadContentInspirationUseCase objects by taking a ContentDao from the stored provider
 * and passing it to the use case's constructor.
 */
package pl.com.ralmetra.centauros.inspiration.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao;

public final class LoadContentInspirationUseCase_Factory implements Factory<LoadContentInspirationUseCase> {
  private final Provider<ContentDao> contentDaoProvider;

  public LoadContentInspirationUseCase_Factory(Provider<ContentDao> contentDaoProvider) {
    this.contentDaoProvider = contentDaoProvider;
  }

  /**
   * Each call builds a new use case and asks the provider for a ContentDao at that moment, not
   * when the factory is constructed.
   */
  @Override
  public LoadContentInspirationUseCase get() {
    return newInstance(contentDaoProvider.get());
  }

  public static LoadContentInspirationUseCase_Factory create(
      Provider<ContentDao> contentDaoProvider) {
    return new LoadContentInspirationUseCase_Factory(contentDaoProvider);
  }

  public static LoadContentInspirationUseCase newInstance(ContentDao contentDao) {
    return new LoadContentInspirationUseCase(contentDao);
  }
}
