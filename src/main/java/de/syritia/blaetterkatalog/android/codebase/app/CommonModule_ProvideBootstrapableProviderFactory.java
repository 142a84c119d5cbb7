/*
 * Supplies a BootstrapableProvider from the no-argument CommonModule.provideBootstrapableProvider,
 * reached through get(), provideInstance and the proxy in that order.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideBootstrapableProviderFactory implements Factory<BootstrapableProvider> {
  /**
   * The factory is stateless, so one eagerly created instance serves every caller of create().
   */
  private static final CommonModule_ProvideBootstrapableProviderFactory INSTANCE = new CommonModule_ProvideBootstrapableProviderFactory();

  @Override
  public BootstrapableProvider get() {
    return provideInstance();
  }

  /**
   * Nothing is cached here: each call goes back to CommonModule, and whether the same object comes
   * back depends on that method.
   */
  public static BootstrapableProvider provideInstance() {
    return proxyProvideBootstrapableProvider();
  }

  public static CommonModule_ProvideBootstrapableProviderFactory create() {
    return INSTANCE;
  }

  public static BootstrapableProvider proxyProvideBootstrapableProvider() {
    return Preconditions.checkNotNull(
        CommonModule.provideBootstrapableProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
