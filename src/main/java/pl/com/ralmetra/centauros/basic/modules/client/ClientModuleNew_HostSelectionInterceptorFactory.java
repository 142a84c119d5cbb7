/*
 * Makes a HostSelectInterceptor from a UrlManager by calling
 * ClientModuleNew.hostSelectionInterceptor on each get; a null result raises a
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;


/**
 * Dagger factory for HostSelectInterceptor, reached through the module method hostSelectionInterceptor. Every get
 * repeats the module call.
 */
public final class ClientModuleNew_HostSelectionInterceptorFactory implements dagger.internal.Factory<HostSelectInterceptor> {
  private final ClientModuleNew module;
  /**
   * The only input besides the module; the V5 variant also takes a CrashliticsLogCrashUseCase.
   */
  private final Provider<UrlManager> urlManagerProvider;

  public ClientModuleNew_HostSelectionInterceptorFactory(ClientModuleNew module, Provider<UrlManager> urlManagerProvider) {
    this.module = module;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public HostSelectInterceptor get() {
    // The UrlManager is fetched per get, so the interceptor receives whatever the provider returns
    // at that moment.
    return hostSelectionInterceptor(module, urlManagerProvider.get());
  }

  public static ClientModuleNew_HostSelectionInterceptorFactory create(ClientModuleNew module, Provider<UrlManager> urlManagerProvider) {
    return new ClientModuleNew_HostSelectionInterceptorFactory(module, urlManagerProvider);
  }

  public static HostSelectInterceptor hostSelectionInterceptor(ClientModuleNew instance, UrlManager urlManager) {
    // Returns the module's interceptor unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(instance.hostSelectionInterceptor(urlManager));
  }
}
