/*
 * Fills a BleNativeScanService's injected fields from five providers. The constructor, or create,
 * stores one provider per field. injectMembers then asks each provider for a value once and writes
 * it into the instance through the static inject methods. Those methods assign the package-visible
 * fields directly and can also be called on their own.
 */
package pl.com.ralmetra.centauros.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao;

public final class BleNativeScanService_MembersInjector implements MembersInjector<BleNativeScanService> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<BledDao> bledDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<BeaconDao> beaconDaoProvider;

  public BleNativeScanService_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<BledDao> bledDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtilsProvider, Provider<BeaconDao> beaconDaoProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.bledDaoProvider = bledDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.beaconDaoProvider = beaconDaoProvider;
  }

  /**
   * A static entry point equivalent to the constructor that returns the injector under its
   * interface type.
   */
  public static MembersInjector<BleNativeScanService> create(
      Provider<LoginHelper> loginHelperProvider, Provider<BledDao> bledDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<BeaconDao> beaconDaoProvider) {
    return new BleNativeScanService_MembersInjector(loginHelperProvider, bledDaoProvider, preferencesHelperProvider, cacheUtilsProvider, beaconDaoProvider);
  }

  @Override
  public void injectMembers(BleNativeScanService instance) {
    // Fields are set in declaration order, with one provider.get() for each. If a provider throws,
    // the fields after it stay unassigned on the instance.
    injectLoginHelper(instance, loginHelperProvider.get());
    injectBledDao(instance, bledDaoProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectCacheUtils(instance, cacheUtilsProvider.get());
    injectBeaconDao(instance, beaconDaoProvider.get());
  }

  public static void injectLoginHelper(BleNativeScanService instance, LoginHelper loginHelper) {
    // This is a plain field write with no null check, so whatever the provider returned, null
    // included, is stored as is.
    instance.loginHelper = loginHelper;
  }

  public static void injectBledDao(BleNativeScanService instance, BledDao bledDao) {
    instance.bledDao = bledDao;
  }

  public static void injectPreferencesHelper(BleNativeScanService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectCacheUtils(BleNativeScanService instance, CacheUtils cacheUtils) {
    instance.cacheUtils = cacheUtils;
  }

  public static void injectBeaconDao(BleNativeScanService instance, BeaconDao beaconDao) {
    instance.beaconDao = beaconDao;
  }
}
