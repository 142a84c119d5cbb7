/*
 * Dagger factory for the module's Bus binding. create() hands out one shared stateless factory,
 * but each get() calls ArticleViewModule.provideBus and so yields a new MainThreadBus. A null
 * result throws, and sharing one Bus comes from the component's DoubleCheck wrapper.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleViewModule_ProvideBusFactory implements Factory<Bus> {
  private static final ArticleViewModule_ProvideBusFactory INSTANCE =
      new ArticleViewModule_ProvideBusFactory();

  @Override
  public Bus get() {
    return provideInstance();
  }

  public static Bus provideInstance() {
    return proxyProvideBus();
  }

  public static ArticleViewModule_ProvideBusFactory create() {
    return INSTANCE;
  }

  public static Bus proxyProvideBus() {
    return Preconditions.checkNotNull(
        ArticleViewModule.provideBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
