/*
 * Produces a DefaultMediaSourceFactory by calling ExoPlayerModule.getMediaSourceFactory with a
 * Context taken from the stored provider on each get call; create and the constructor only store
 * the module and provider.
 */
package pl.com.ralmetra.centauros.redesign23.exoPlayer;

import android.content.Context;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_GetMediaSourceFactoryFactory implements Factory<DefaultMediaSourceFactory> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_GetMediaSourceFactoryFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultMediaSourceFactory get() {
    return getMediaSourceFactory(module, contextProvider.get());
  }

  public static ExoPlayerModule_GetMediaSourceFactoryFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    return new ExoPlayerModule_GetMediaSourceFactoryFactory(module, contextProvider);
  }

  public static DefaultMediaSourceFactory getMediaSourceFactory(ExoPlayerModule instance,
      Context context) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // returned, and nothing is cached, so each get call goes through the module again.
    return Preconditions.checkNotNullFromProvides(instance.getMediaSourceFactory(context));
  }
}
