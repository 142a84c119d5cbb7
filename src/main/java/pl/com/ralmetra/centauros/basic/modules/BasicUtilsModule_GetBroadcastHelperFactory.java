/*
 * Supplies a BroadcastHelper by resolving a Context from its provider and passing it to the
 * module's getBroadcastHelper. get and the static helper share that path, and a null result is
 * rejected with NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;

public final class BasicUtilsModule_GetBroadcastHelperFactory implements Factory<BroadcastHelper> {
  private final BasicUtilsModule module;

  private final Provider<Context> contextProvider;

  public BasicUtilsModule_GetBroadcastHelperFactory(BasicUtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastHelper get() {
    // The provider is queried on each call, so whichever Context it is bound to at that moment is
    // the one the helper receives.
    return getBroadcastHelper(module, contextProvider.get());
  }

  public static BasicUtilsModule_GetBroadcastHelperFactory create(BasicUtilsModule module,
      Provider<Context> contextProvider) {
    return new BasicUtilsModule_GetBroadcastHelperFactory(module, contextProvider);
  }

  /**
   * The static form lets callers skip the factory instance, and it applies the same null check as
   * get.
   */
  public static BroadcastHelper getBroadcastHelper(BasicUtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getBroadcastHelper(context));
  }
}
