/*
 * Fills the two injected fields of a MainCategoryFragment from two providers, and calls get() on
 * each provider every time injectMembers runs. The messages helper is written through the static
 * setter on BaseFragmentVB_MembersInjector, and the analytics helper through this class's own
 * injectFirebaseAnalytics.
 */
package pl.com.ralmetra.centauros.category.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainCategoryFragment_MembersInjector implements MembersInjector<MainCategoryFragment> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public MainCategoryFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<MainCategoryFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new MainCategoryFragment_MembersInjector(takeAndGoMessagesHelperProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(MainCategoryFragment instance) {
    // The base-class field is set first. If either get() throws, the fragment keeps only the
    // fields written before the failing call.
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(MainCategoryFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    // This is a direct field write from the same package, so firebaseAnalytics cannot be private;
    // a null value is stored without any check.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
