/*
 * Fills the injected CacheUtils field of a NativeBleBroadcastReceiver from a stored provider.
 */
package pl.com.ralmetra.centauros.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.CacheUtils;

public final class NativeBleBroadcastReceiver_MembersInjector implements MembersInjector<NativeBleBroadcastReceiver> {
  private final Provider<CacheUtils> cacheUtilsProvider;

  public NativeBleBroadcastReceiver_MembersInjector(Provider<CacheUtils> cacheUtilsProvider) {
    this.cacheUtilsProvider = cacheUtilsProvider;
  }

  public static MembersInjector<NativeBleBroadcastReceiver> create(
      Provider<CacheUtils> cacheUtilsProvider) {
    return new NativeBleBroadcastReceiver_MembersInjector(cacheUtilsProvider);
  }

  @Override
  public void injectMembers(NativeBleBroadcastReceiver instance) {
    // Runs for each receiver instance, so the provider is asked for a value on every injection;
    // whether that value is a shared instance depends on the provider's scope.
    injectCacheUtils(instance, cacheUtilsProvider.get());
  }

  public static void injectCacheUtils(NativeBleBroadcastReceiver instance, CacheUtils cacheUtils) {
    instance.cacheUtils = cacheUtils;
  }
}
