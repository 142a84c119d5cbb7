/*
 * Supplies FirebaseAnalytics by gathering five dependencies and passing them to the module's
 * getFirebaseAnalytics method. get resolves the providers in a fixed order: context, login helper,
 * delivery helper, preferences helper, then URL manager. It then routes through the static
 * getFirebaseAnalytics, which can also be called directly with ready objects. A null from the
 * module method raises NullPointerException instead of reaching the injection site. The factory
 * holds only providers, so each get costs five provider lookups and one module call.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class BasicUtilsModule_GetFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final BasicUtilsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UrlManager> urlManagerProvider;

  /**
   * Only stores the providers and does not call them, so no dependency is resolved until get runs.
   */
  public BasicUtilsModule_GetFirebaseAnalyticsFactory(BasicUtilsModule module,
      Provider<Context> contextProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order. If
    // one throws, the later providers are not called and the module method never runs.
    return getFirebaseAnalytics(
        module,
        contextProvider.get(),
        loginHelperProvider.get(),
        deliveryHelperProvider.get(),
        preferencesHelperProvider.get(),
        urlManagerProvider.get());
  }

  public static BasicUtilsModule_GetFirebaseAnalyticsFactory create(
      BasicUtilsModule module,
      Provider<Context> contextProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new BasicUtilsModule_GetFirebaseAnalyticsFactory(
        module,
        contextProvider,
        loginHelperProvider,
        deliveryHelperProvider,
        preferencesHelperProvider,
        urlManagerProvider);
  }

  /**
   * Shared by get and by direct callers, so the null check covers both paths.
   */
  public static FirebaseAnalytics getFirebaseAnalytics(
      BasicUtilsModule instance,
      Context context,
      LoginHelper loginHelper,
      DeliveryHelper deliveryHelper,
      PreferencesHelper preferencesHelper,
      UrlManager urlManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.getFirebaseAnalytics(
            context, loginHelper, deliveryHelper, preferencesHelper, urlManager));
  }
}
