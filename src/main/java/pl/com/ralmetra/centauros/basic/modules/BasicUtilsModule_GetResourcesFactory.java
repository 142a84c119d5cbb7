/*
 * Supplies Android Resources by resolving a Context from its provider and passing it to the
 * module's getResources. get and the static helper share this path, and a null result raises
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicUtilsModule_GetResourcesFactory implements Factory<Resources> {
  private final BasicUtilsModule module;

  private final Provider<Context> contextProvider;

  public BasicUtilsModule_GetResourcesFactory(BasicUtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is requested on every call, so the Resources come from whichever Context the
    // provider returns at that moment.
    return getResources(module, contextProvider.get());
  }

  public static BasicUtilsModule_GetResourcesFactory create(BasicUtilsModule module,
      Provider<Context> contextProvider) {
    return new BasicUtilsModule_GetResourcesFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance, with the same null check.
   */
  public static Resources getResources(BasicUtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getResources(context));
  }
}
