/*
 * Builds InpostUseCase objects for Dagger from two providers, one for InpostDao and one for
 * InpostPointApiMapper. create() only stores the providers. Each get() pulls one value from each
 * provider and hands both to newInstance(), which calls the constructor directly.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao;
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPointApiMapper;

public final class InpostUseCase_Factory implements Factory<InpostUseCase> {
  private final Provider<InpostDao> inpostDaoProvider;

  private final Provider<InpostPointApiMapper> inpostPointApiMapperProvider;

  public InpostUseCase_Factory(Provider<InpostDao> inpostDaoProvider,
      Provider<InpostPointApiMapper> inpostPointApiMapperProvider) {
    this.inpostDaoProvider = inpostDaoProvider;
    this.inpostPointApiMapperProvider = inpostPointApiMapperProvider;
  }

  @Override
  public InpostUseCase get() {
    // Both providers are queried on every call, so whether the dao and mapper are shared depends
    // on how their bindings are scoped, not on this factory.
    return newInstance(inpostDaoProvider.get(), inpostPointApiMapperProvider.get());
  }

  public static InpostUseCase_Factory create(Provider<InpostDao> inpostDaoProvider,
      Provider<InpostPointApiMapper> inpostPointApiMapperProvider) {
    return new InpostUseCase_Factory(inpostDaoProvider, inpostPointApiMapperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static InpostUseCase newInstance(InpostDao inpostDao,
      InpostPointApiMapper inpostPointApiMapper) {
    return new InpostUseCase(inpostDao, inpostPointApiMapper);
  }
}
