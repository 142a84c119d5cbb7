/*
 * Holds three providers and, on each get(), resolves the analytics helper, then the login helper,
 * then the Ixlera analytics object before passing them to newInstance. create and the constructor
 * take the providers in that same order.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics;

/**
 * Builds RalmetraYoungEvents from its analytics, login and Ixlera providers. Nothing is cached,
 * so each get() yields a new object unless the binding is scoped.
 */
public final class RalmetraYoungEvents_Factory implements Factory<RalmetraYoungEvents> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<IxleraAnalytics> ixleraAnalyticsProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get() runs. A
   * null provider only fails on that first get().
   */
  public RalmetraYoungEvents_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.ixleraAnalyticsProvider = ixleraAnalyticsProvider;
  }

  @Override
  public RalmetraYoungEvents get() {
    // The arguments are evaluated left to right, so an exception from one provider stops the later
    // ones and no object is built.
    return newInstance(analyticsHelperProvider.get(), loginHelperProvider.get(), ixleraAnalyticsProvider.get());
  }

  /**
   * Returns a new factory on every call and adds no checks of its own.
   */
  public static RalmetraYoungEvents_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider) {
    return new RalmetraYoungEvents_Factory(analyticsHelperProvider, loginHelperProvider, ixleraAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the three objects build the events object directly. get() also
   * routes through here.
   */
  public static RalmetraYoungEvents newInstance(AnalyticsHelper analyticsHelper,
      LoginHelper loginHelper, IxleraAnalytics ixleraAnalytics) {
    return new RalmetraYoungEvents(analyticsHelper, loginHelper, ixleraAnalytics);
  }
}
