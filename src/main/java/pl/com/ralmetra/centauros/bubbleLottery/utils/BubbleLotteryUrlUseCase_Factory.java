/*
 * Creates BubbleLotteryUrlUseCase objects for Dagger from providers of UrlManager,
 * PreferencesHelper and Context. create only stores the three providers. get resolves them at call
 * time and passes them to newInstance, which calls the use case constructor in the order URL
 * manager, preferences helper, context.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BubbleLotteryUrlUseCase_Factory implements Factory<BubbleLotteryUrlUseCase> {
  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public BubbleLotteryUrlUseCase_Factory(Provider<UrlManager> urlManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.urlManagerProvider = urlManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  // Every call yields a new use case and calls get() once on each of the three providers.
  @Override
  public BubbleLotteryUrlUseCase get() {
    return newInstance(urlManagerProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static BubbleLotteryUrlUseCase_Factory create(Provider<UrlManager> urlManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new BubbleLotteryUrlUseCase_Factory(urlManagerProvider, preferencesHelperProvider, contextProvider);
  }

  // Which Context is passed is decided by the binding that supplies contextProvider; this factory
  // does not choose it.
  public static BubbleLotteryUrlUseCase newInstance(UrlManager urlManager,
      PreferencesHelper preferencesHelper, Context context) {
    return new BubbleLotteryUrlUseCase(urlManager, preferencesHelper, context);
  }
}
