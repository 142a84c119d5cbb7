/*
 * Obtains a Retrofit from ClientModuleNew.builderV5EncodingDisable, which takes the same six
 * inputs as builderV5 and builderTokenV5: two Gson, a HostSelectInterceptor, a
 * CallAdapter.Factory, a HeaderInterceptor and a UrlManager. Every get re-reads each provider and
 * calls the module again, and a null result is reported as a NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import retrofit2.CallAdapter.Factory;
import retrofit2.Retrofit;

/**
 * Dagger factory for Retrofit, reached through the module method builderV5EncodingDisable. Every get
 * repeats the module call.
 */
public final class ClientModuleNew_BuilderV5EncodingDisableFactory implements dagger.internal.Factory<Retrofit> {
  private final ClientModuleNew module;
  /**
   * gsonProvider feeds the gson parameter and gsonV5Provider feeds gsonV5; because the types are
   * identical, this pairing depends only on argument position.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Gson> gsonV5Provider;
  private final Provider<HostSelectInterceptor> hostSelectionInterceptorProvider;
  /**
   * Holds retrofit2.CallAdapter.Factory, named Factory through the import, not the dagger Factory
   * that this class implements.
   */
  private final Provider<Factory> callAdapterFactoryProvider;
  private final Provider<HeaderInterceptor> headerInterceptorProvider;
  private final Provider<UrlManager> urlManagerProvider;

  public ClientModuleNew_BuilderV5EncodingDisableFactory(ClientModuleNew module, Provider<Gson> gsonProvider, Provider<Gson> gsonV5Provider, Provider<HostSelectInterceptor> hostSelectionInterceptorProvider, Provider<Factory> callAdapterFactoryProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<UrlManager> urlManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.gsonV5Provider = gsonV5Provider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public Retrofit get() {
    // All six provider calls happen on every get, before the module runs; a provider that throws
    // stops the rest.
    return builderV5EncodingDisable(module, gsonProvider.get(), gsonV5Provider.get(), hostSelectionInterceptorProvider.get(), callAdapterFactoryProvider.get(), headerInterceptorProvider.get(), urlManagerProvider.get());
  }

  public static ClientModuleNew_BuilderV5EncodingDisableFactory create(ClientModuleNew module, Provider<Gson> gsonProvider, Provider<Gson> gsonV5Provider, Provider<HostSelectInterceptor> hostSelectionInterceptorProvider, Provider<Factory> callAdapterFactoryProvider, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<UrlManager> urlManagerProvider) {
    return new ClientModuleNew_BuilderV5EncodingDisableFactory(module, gsonProvider, gsonV5Provider, hostSelectionInterceptorProvider, callAdapterFactoryProvider, headerInterceptorProvider, urlManagerProvider);
  }

  /**
   * Any checks on the inputs are left to the module; this wrapper checks only that the returned
   * Retrofit is not null.
   */
  public static Retrofit builderV5EncodingDisable(ClientModuleNew instance, Gson gson, Gson gsonV5, HostSelectInterceptor hostSelectionInterceptor, Factory callAdapterFactory, HeaderInterceptor headerInterceptor, UrlManager urlManager) {
    return Preconditions.checkNotNullFromProvides(instance.builderV5EncodingDisable(gson, gsonV5, hostSelectionInterceptor, callAdapterFactory, headerInterceptor, urlManager));
  }
}
