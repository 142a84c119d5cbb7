/*
 * Sets the two injected fields of ArticleViewActivity from providers. injectMembers takes one
 * value from each provider per call and assigns the settings first, then the fragment injector.
 * The static inject methods each write one field directly. They can reach those protected and
 * package-private fields because this class shares the activity's package.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class ArticleViewActivity_MembersInjector implements MembersInjector<ArticleViewActivity> {
  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public ArticleViewActivity_MembersInjector(
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ArticleViewActivity> create(
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new ArticleViewActivity_MembersInjector(xCoreAppSettingsProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ArticleViewActivity instance) {
    // The providers are called on every injection, so each activity instance gets whatever they
    // yield at that moment.
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectXCoreAppSettings(ArticleViewActivity instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectFragmentDispatchingAndroidInjector(ArticleViewActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
