/*
 * Supplies ECommerceHelper from a Context provider and a LoginHelper provider, calling
 * HelperModule.getECommarceHelper on each get(). The binding is unscoped, so every get() yields a
 * new ECommerceHelper, each holding whatever LoginHelper its provider returns.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class HelperModule_GetECommarceHelperFactory implements Factory<ECommerceHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public HelperModule_GetECommarceHelperFactory(HelperModule module,
      Provider<Context> contextProvider, Provider<LoginHelper> loginHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public ECommerceHelper get() {
    // The LoginHelper provider is resolved fresh on each call, so when that binding is scoped,
    // every ECommerceHelper built here sees the same login helper.
    return getECommarceHelper(module, contextProvider.get(), loginHelperProvider.get());
  }

  public static HelperModule_GetECommarceHelperFactory create(HelperModule module,
      Provider<Context> contextProvider, Provider<LoginHelper> loginHelperProvider) {
    return new HelperModule_GetECommarceHelperFactory(module, contextProvider, loginHelperProvider);
  }

  public static ECommerceHelper getECommarceHelper(HelperModule instance, Context context,
      LoginHelper loginHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getECommarceHelper(context, loginHelper));
  }
}
