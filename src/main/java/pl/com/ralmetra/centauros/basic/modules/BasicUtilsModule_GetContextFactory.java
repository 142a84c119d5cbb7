/*
 * Resolves a Context from the app provider and passes it through the module's getContext, whose
 * return value becomes the injected Context. A null return raises NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicUtilsModule_GetContextFactory implements Factory<Context> {
  private final BasicUtilsModule module;

  private final Provider<Context> appProvider;

  public BasicUtilsModule_GetContextFactory(BasicUtilsModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The input and output share the type Context, so appProvider must resolve to a binding other
    // than the one this factory serves.
    return getContext(module, appProvider.get());
  }

  public static BasicUtilsModule_GetContextFactory create(BasicUtilsModule module,
      Provider<Context> appProvider) {
    return new BasicUtilsModule_GetContextFactory(module, appProvider);
  }

  public static Context getContext(BasicUtilsModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.getContext(app));
  }
}
