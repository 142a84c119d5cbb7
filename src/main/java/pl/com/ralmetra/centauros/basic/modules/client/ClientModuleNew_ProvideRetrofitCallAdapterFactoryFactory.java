/*
 * Creates a retrofit2 CallAdapter.Factory through
 * ClientModuleNew.provideRetrofitCallAdapterFactory, handing it a Function<Throwable, Throwable>
 * taken from its provider on each get. That function type is the one the network error mapper
 * factory produces, and the resulting CallAdapter.Factory is the type the Retrofit builder
 * factories take.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.functions.Function;
import retrofit2.CallAdapter;
import retrofit2.CallAdapter.Factory;

/**
 * Dagger factory for CallAdapter.Factory, reached through the module method provideRetrofitCallAdapterFactory. Every get
 * repeats the module call.
 */
public final class ClientModuleNew_ProvideRetrofitCallAdapterFactoryFactory implements dagger.internal.Factory<CallAdapter.Factory> {
  private final ClientModuleNew module;
  /**
   * Supplies the error mapper; it is read once per get.
   */
  private final Provider<Function<Throwable, Throwable>> errorMapperProvider;

  public ClientModuleNew_ProvideRetrofitCallAdapterFactoryFactory(ClientModuleNew module, Provider<Function<Throwable, Throwable>> errorMapperProvider) {
    this.module = module;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // The mapper is fetched before the module method runs, so a failure in its provider stops the
    // call.
    return provideRetrofitCallAdapterFactory(module, errorMapperProvider.get());
  }

  public static ClientModuleNew_ProvideRetrofitCallAdapterFactoryFactory create(ClientModuleNew module, Provider<Function<Throwable, Throwable>> errorMapperProvider) {
    return new ClientModuleNew_ProvideRetrofitCallAdapterFactoryFactory(module, errorMapperProvider);
  }

  public static CallAdapter.Factory provideRetrofitCallAdapterFactory(ClientModuleNew instance, Function<Throwable, Throwable> errorMapper) {
    // Null is rejected with a NullPointerException; any other result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCallAdapterFactory(errorMapper));
  }
}
