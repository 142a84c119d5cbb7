/*
 * Produces a Retrofit through ClientModuleNew.authApiClient, which takes a UrlManager, a Gson and
 * a HostSelectInterceptor. All three are fetched from their providers on each get and passed in
 * that order, and a null Retrofit is rejected. Unlike the builder factories in this package, it
 * takes no HeaderInterceptor or CallAdapter.Factory.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import retrofit2.Retrofit;

/**
 * Dagger factory for Retrofit, reached through the module method authApiClient. Every get
 * repeats the module call.
 */
public final class ClientModuleNew_AuthApiClientFactory implements dagger.internal.Factory<Retrofit> {
  private final ClientModuleNew module;
  private final Provider<UrlManager> urlManagerProvider;
  private final Provider<Gson> gsonV5Provider;
  private final Provider<HostSelectInterceptor> hostSelectionInterceptorProvider;

  public ClientModuleNew_AuthApiClientFactory(ClientModuleNew module, Provider<UrlManager> urlManagerProvider, Provider<Gson> gsonV5Provider, Provider<HostSelectInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.urlManagerProvider = urlManagerProvider;
    this.gsonV5Provider = gsonV5Provider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are pulled left to right: UrlManager, then Gson, then the interceptor. If one
    // provider throws, the later ones are not asked and the module is not called.
    return authApiClient(module, urlManagerProvider.get(), gsonV5Provider.get(), hostSelectionInterceptorProvider.get());
  }

  public static ClientModuleNew_AuthApiClientFactory create(ClientModuleNew module, Provider<UrlManager> urlManagerProvider, Provider<Gson> gsonV5Provider, Provider<HostSelectInterceptor> hostSelectionInterceptorProvider) {
    return new ClientModuleNew_AuthApiClientFactory(module, urlManagerProvider, gsonV5Provider, hostSelectionInterceptorProvider);
  }

  public static Retrofit authApiClient(ClientModuleNew instance, UrlManager urlManager, Gson gsonV5, HostSelectInterceptor hostSelectionInterceptor) {
    // checkNotNullFromProvides turns a null client into a NullPointerException; any other Retrofit
    // is returned as the module built it.
    return Preconditions.checkNotNullFromProvides(instance.authApiClient(urlManager, gsonV5, hostSelectionInterceptor));
  }
}
