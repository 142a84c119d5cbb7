/*
 * Fills the single injected BledDao field of a BleSignifyService from a stored provider.
 */
package pl.com.ralmetra.centauros.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao;

public final class BleSignifyService_MembersInjector implements MembersInjector<BleSignifyService> {
  private final Provider<BledDao> bledDaoProvider;

  public BleSignifyService_MembersInjector(Provider<BledDao> bledDaoProvider) {
    this.bledDaoProvider = bledDaoProvider;
  }

  public static MembersInjector<BleSignifyService> create(Provider<BledDao> bledDaoProvider) {
    return new BleSignifyService_MembersInjector(bledDaoProvider);
  }

  @Override
  public void injectMembers(BleSignifyService instance) {
    // Asks the provider for a value on each injection and writes it straight into the
    // package-visible field.
    injectBledDao(instance, bledDaoProvider.get());
  }

  public static void injectBledDao(BleSignifyService instance, BledDao bledDao) {
    instance.bledDao = bledDao;
  }
}
