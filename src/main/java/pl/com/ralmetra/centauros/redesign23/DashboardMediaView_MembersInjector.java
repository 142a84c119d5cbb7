/*
 * Gives a DashboardMediaView a deferred ExoPlayer: injectMembers wraps the stored provider in a
 * Lazy and writes it to the view's lazyExoPlayer field.
 */
package pl.com.ralmetra.centauros.redesign23;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DashboardMediaView_MembersInjector implements MembersInjector<DashboardMediaView> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  public DashboardMediaView_MembersInjector(Provider<ExoPlayer> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<DashboardMediaView> create(Provider<ExoPlayer> exoPlayerProvider) {
    return new DashboardMediaView_MembersInjector(exoPlayerProvider);
  }

  @Override
  public void injectMembers(DashboardMediaView instance) {
    // DoubleCheck.lazy calls the provider only on the first Lazy.get and caches the result, so no
    // player is built unless the view asks for one; each injected view gets its own Lazy.
    injectLazyExoPlayer(instance, DoubleCheck.lazy(exoPlayerProvider));
  }

  public static void injectLazyExoPlayer(DashboardMediaView instance,
      Lazy<ExoPlayer> lazyExoPlayer) {
    instance.lazyExoPlayer = lazyExoPlayer;
  }
}
