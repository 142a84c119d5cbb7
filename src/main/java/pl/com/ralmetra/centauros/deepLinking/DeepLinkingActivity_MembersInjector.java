/*
 * Fills the four injected fields of a DeepLinkingActivity from providers handed in at
 * construction. injectMembers reads each provider and writes the value through a static setter,
 * one per field. The setters assign directly to the activity's fields, so those fields must be
 * non-private and visible in this package. The analytics helper is wrapped lazily, while the other
 * three are resolved at once.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

public final class DeepLinkingActivity_MembersInjector implements MembersInjector<DeepLinkingActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  public DeepLinkingActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.checkVersionHelperProvider = checkVersionHelperProvider;
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached here.
   */
  public static MembersInjector<DeepLinkingActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    return new DeepLinkingActivity_MembersInjector(analyticsHelperProvider, preferencesHelperProvider, checkVersionHelperProvider, providersAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(DeepLinkingActivity instance) {
    // DoubleCheck.lazy defers creating the analytics helper until the activity first calls get on
    // it, then caches that one instance for this Lazy. The other providers are called immediately,
    // so their objects exist once injection returns. If a provider throws, the fields set before
    // it stay set.
    injectAnalyticsHelper(instance, DoubleCheck.lazy(analyticsHelperProvider));
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    injectProvidersAvailabilityHelper(instance, providersAvailabilityHelperProvider.get());
  }

  /**
   * Each static setter can be called on its own to set a single field without touching the rest; a
   * null argument is stored as is.
   */
  public static void injectAnalyticsHelper(DeepLinkingActivity instance,
      Lazy<AnalyticsHelper> analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectPreferencesHelper(DeepLinkingActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectCheckVersionHelper(DeepLinkingActivity instance,
      CheckVersionHelper checkVersionHelper) {
    instance.checkVersionHelper = checkVersionHelper;
  }

  public static void injectProvidersAvailabilityHelper(DeepLinkingActivity instance,
      ProvidersAvailabilityHelper providersAvailabilityHelper) {
    instance.providersAvailabilityHelper = providersAvailabilityHelper;
  }
}
