/*
 * Supplies an AssistantDao by calling assistantDao on a stored WebModule, using a Retrofit taken
 * from its provider when get runs.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AssistantDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for AssistantDao, reached through the module method assistantDao. Every get
 * repeats the module call.
 */
public final class WebModule_AssistantDaoFactory implements dagger.internal.Factory<AssistantDao> {
  private final WebModule module;
  /**
   * Held as a provider, so the Retrofit is not requested until get; whether the same Retrofit
   * comes back each time is up to its binding.
   */
  private final Provider<Retrofit> builderProvider;

  public WebModule_AssistantDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AssistantDao get() {
    return assistantDao(module, builderProvider.get());
  }

  public static WebModule_AssistantDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_AssistantDaoFactory(module, builderProvider);
  }

  public static AssistantDao assistantDao(WebModule instance, Retrofit builder) {
    // The module is passed explicitly as instance, so this static method can be used without a
    // factory; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.assistantDao(builder));
  }
}
