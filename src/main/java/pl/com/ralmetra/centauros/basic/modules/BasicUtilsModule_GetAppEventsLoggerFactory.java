/*
 * Builds an AppEventsLogger on demand. get pulls a Context from the injected provider and hands
 * it, with the stored module, to the static helper. That helper calls the module's
 * getAppEventsLogger and rejects a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicUtilsModule_GetAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final BasicUtilsModule module;

  private final Provider<Context> contextProvider;

  public BasicUtilsModule_GetAppEventsLoggerFactory(BasicUtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // The Context is fetched anew and the module method runs on every call, because this factory
    // keeps no cached logger.
    return getAppEventsLogger(module, contextProvider.get());
  }

  public static BasicUtilsModule_GetAppEventsLoggerFactory create(BasicUtilsModule module,
      Provider<Context> contextProvider) {
    return new BasicUtilsModule_GetAppEventsLoggerFactory(module, contextProvider);
  }

  /**
   * Also callable directly with a ready Context, and the null check applies on that path too.
   */
  public static AppEventsLogger getAppEventsLogger(BasicUtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getAppEventsLogger(context));
  }
}
