/*
 * Sets the three field-injected dependencies of ShopsViewModel: LoginHelper, DeliveryHelper and
 * AnalyticsHelper. One Provider is kept per field, and injectMembers resolves them in that order,
 * assigning each through a static helper. ShopsViewModel_Factory calls these same static helpers
 * right after constructing the view model, so renaming or removing one of them affects both
 * classes.
 */
package pl.com.ralmetra.centauros.delivery.viewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

public final class ShopsViewModel_MembersInjector implements MembersInjector<ShopsViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ShopsViewModel_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ShopsViewModel> create(Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ShopsViewModel_MembersInjector(loginHelperProvider, deliveryHelperProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ShopsViewModel instance) {
    // Each provider is asked once per call, so injecting again overwrites all three fields with
    // whatever the providers return at that time.
    injectLoginHelper(instance, loginHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument leaves loginHelper null.
   */
  public static void injectLoginHelper(ShopsViewModel instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectDeliveryHelper(ShopsViewModel instance, DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectAnalyticsHelper(ShopsViewModel instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
