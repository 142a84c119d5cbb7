/*
 * Produces an ExoPlayer by delegating to ExoPlayerModule.getExoPlayer: get takes a Context and a
 * DefaultMediaSourceFactory from the stored providers and passes them, with the module, to the
 * static getExoPlayer. The static method also lets callers supply those values directly.
 */
package pl.com.ralmetra.centauros.redesign23.exoPlayer;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_GetExoPlayerFactory implements Factory<ExoPlayer> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider;

  public ExoPlayerModule_GetExoPlayerFactory(ExoPlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultMediaSourceFactoryProvider = defaultMediaSourceFactoryProvider;
  }

  @Override
  public ExoPlayer get() {
    // Both providers are queried on every get call, and this factory does not cache the player
    // itself.
    return getExoPlayer(module, contextProvider.get(), defaultMediaSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_GetExoPlayerFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider) {
    return new ExoPlayerModule_GetExoPlayerFactory(module, contextProvider, defaultMediaSourceFactoryProvider);
  }

  public static ExoPlayer getExoPlayer(ExoPlayerModule instance, Context context,
      DefaultMediaSourceFactory defaultMediaSourceFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive a null player.
    return Preconditions.checkNotNullFromProvides(instance.getExoPlayer(context, defaultMediaSourceFactory));
  }
}
