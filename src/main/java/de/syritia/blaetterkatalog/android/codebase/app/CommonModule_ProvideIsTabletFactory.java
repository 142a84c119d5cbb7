/*
 * Supplies a Boolean tablet flag computed by CommonModule.provideIsTablet from the Context the
 * provider returns.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideIsTabletFactory implements Factory<Boolean> {
  /**
   * Read again on every get(), so the flag reflects the Context supplied at call time and is not
   * stored in this factory.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideIsTabletFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(contextProvider);
  }

  public static Boolean provideInstance(Provider<Context> contextProvider) {
    return proxyProvideIsTablet(contextProvider.get());
  }

  public static CommonModule_ProvideIsTabletFactory create(Provider<Context> contextProvider) {
    return new CommonModule_ProvideIsTabletFactory(contextProvider);
  }

  public static Boolean proxyProvideIsTablet(Context context) {
    // A null Boolean is refused with a NullPointerException.
    return Preconditions.checkNotNull(
        CommonModule.provideIsTablet(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
