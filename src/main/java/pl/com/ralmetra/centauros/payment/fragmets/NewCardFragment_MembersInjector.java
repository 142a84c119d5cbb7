/*
 * Sets three helper dependencies on a NewCardFragment. The delivery helper goes through
 * BaseFragmentInjector, while the login and analytics helpers are written straight into the
 * fragment's fields. One a_2 is held per dependency, and get() is called on each every time
 * injectMembers runs. The static inject methods let other code set a single field without a full
 * injection pass.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

import br.a_2;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

import om.b_2;

import pl.com.ralmetra.centauros.basic.fragments.BaseFragmentInjector;

public final class NewCardFragment_MembersInjector implements b_2<NewCardFragment> {
  private final a_2<DeliveryHelper> deliveryHelperProvider;

  private final a_2<LoginHelper> loginHelperProvider;

  private final a_2<AnalyticsHelper> analyticsHelperProvider;

  public NewCardFragment_MembersInjector(a_2<DeliveryHelper> deliveryHelperProvider,
      a_2<LoginHelper> loginHelperProvider, a_2<AnalyticsHelper> analyticsHelperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static b_2<NewCardFragment> create(
      a_2<DeliveryHelper> deliveryHelperProvider, a_2<LoginHelper> loginHelperProvider,
      a_2<AnalyticsHelper> analyticsHelperProvider) {
    return new NewCardFragment_MembersInjector(deliveryHelperProvider, loginHelperProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(NewCardFragment instance) {
    // Fields are set in a fixed order: delivery, then login, then analytics.
    BaseFragmentInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectLoginHelper(NewCardFragment instance, LoginHelper loginHelper) {
    // Writes the field directly, so it must stay visible to this class in the same package.
    instance.loginHelper = loginHelper;
  }

  public static void injectAnalyticsHelper(NewCardFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
