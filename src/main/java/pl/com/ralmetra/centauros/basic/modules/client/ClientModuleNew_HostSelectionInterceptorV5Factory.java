/*
 * Produces a HostSelectInterceptor through ClientModuleNew.hostSelectionInterceptorV5, giving it a
 * UrlManager and a CrashliticsLogCrashUseCase fetched on every get. It yields the same type as the
 * hostSelectionInterceptor factory but calls a different module method with one more input. A null
 * interceptor triggers a NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;


/**
 * Dagger factory for HostSelectInterceptor, reached through the module method hostSelectionInterceptorV5. Every get
 * repeats the module call.
 */
public final class ClientModuleNew_HostSelectionInterceptorV5Factory implements dagger.internal.Factory<HostSelectInterceptor> {
  private final ClientModuleNew module;
  private final Provider<UrlManager> urlManagerProvider;
  /**
   * Requested only when get runs, alongside the UrlManager.
   */
  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  public ClientModuleNew_HostSelectionInterceptorV5Factory(ClientModuleNew module, Provider<UrlManager> urlManagerProvider, Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    this.module = module;
    this.urlManagerProvider = urlManagerProvider;
    this.crashliticsLogCrashUseCaseProvider = crashliticsLogCrashUseCaseProvider;
  }

  @Override
  public HostSelectInterceptor get() {
    // The UrlManager is fetched first, then the use case, and the module receives them in that
    // order.
    return hostSelectionInterceptorV5(module, urlManagerProvider.get(), crashliticsLogCrashUseCaseProvider.get());
  }

  public static ClientModuleNew_HostSelectionInterceptorV5Factory create(ClientModuleNew module, Provider<UrlManager> urlManagerProvider, Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new ClientModuleNew_HostSelectionInterceptorV5Factory(module, urlManagerProvider, crashliticsLogCrashUseCaseProvider);
  }

  public static HostSelectInterceptor hostSelectionInterceptorV5(ClientModuleNew instance, UrlManager urlManager, CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    // Only checks for null; both arguments go to the module untouched.
    return Preconditions.checkNotNullFromProvides(instance.hostSelectionInterceptorV5(urlManager, crashliticsLogCrashUseCase));
  }
}
