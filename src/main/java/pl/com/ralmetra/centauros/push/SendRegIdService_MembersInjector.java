/*
 * Fills the dependency fields of an already created SendRegIdService: the constructor stores five
 * providers, and injectMembers takes one value from each and passes it to a static setter that
 * writes the matching field directly. The static setters can also be called on their own to set a
 * single field, for example with a test double. Because the setters assign fields from outside the
 * class, those fields must stay visible to this package.
 */
package pl.com.ralmetra.centauros.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;

public final class SendRegIdService_MembersInjector implements MembersInjector<SendRegIdService> {
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  /**
   * Providers are kept instead of values, so each injectMembers call calls get on them again
   * rather than reusing what an earlier instance received.
   */
  public SendRegIdService_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<NotificationsDao> notificationsDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    this.gcmDaoProvider = gcmDaoProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
  }

  public static MembersInjector<SendRegIdService> create(Provider<GcmDao> gcmDaoProvider,
      Provider<NotificationsDao> notificationsDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    return new SendRegIdService_MembersInjector(gcmDaoProvider, notificationsDaoProvider, loginHelperProvider, preferencesHelperProvider, providersAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(SendRegIdService instance) {
    injectGcmDao(instance, gcmDaoProvider.get());
    injectNotificationsDao(instance, notificationsDaoProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectProvidersAvailabilityHelper(instance, providersAvailabilityHelperProvider.get());
  }

  /**
   * Overwrites the field with no null check, so passing null leaves the service without a GcmDao.
   */
  public static void injectGcmDao(SendRegIdService instance, GcmDao gcmDao) {
    instance.gcmDao = gcmDao;
  }

  public static void injectNotificationsDao(SendRegIdService instance,
      NotificationsDao notificationsDao) {
    instance.notificationsDao = notificationsDao;
  }

  public static void injectLoginHelper(SendRegIdService instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectPreferencesHelper(SendRegIdService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectProvidersAvailabilityHelper(SendRegIdService instance,
      ProvidersAvailabilityHelper providersAvailabilityHelper) {
    instance.providersAvailabilityHelper = providersAvailabilityHelper;
  }
}
