/*
 * Supplies the AnnotationsFragment item-selected listener. On each request it resolves an
 * XCoreAndroidUi from its provider and passes it to
 * XCoreAndroidUiModule.provideAnnotationsItemSelectedListener. The static proxy does the null
 * check, so every path ends there.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory implements Factory<AnnotationsFragment.OnAnnotationItemSelectedListener> {
  /**
   * Resolved once per get() call, not when the factory is built.
   */
  private final Provider<XCoreAndroidUi> xCoreAndroidUiProvider;

  public XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    this.xCoreAndroidUiProvider = xCoreAndroidUiProvider;
  }

  @Override
  public AnnotationsFragment.OnAnnotationItemSelectedListener get() {
    // No result is stored, so every call re-invokes the module method.
    return provideInstance(xCoreAndroidUiProvider);
  }

  public static AnnotationsFragment.OnAnnotationItemSelectedListener provideInstance(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    // The UI object is fetched from the provider, then handed to the proxy.
    return proxyProvideAnnotationsItemSelectedListener(xCoreAndroidUiProvider.get());
  }

  public static XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory create(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return new XCoreAndroidUiModule_ProvideAnnotationsItemSelectedListenerFactory(xCoreAndroidUiProvider);
  }

  public static AnnotationsFragment.OnAnnotationItemSelectedListener proxyProvideAnnotationsItemSelectedListener(
      XCoreAndroidUi xCoreAndroidUi) {
    // checkNotNull turns a null result from the module method into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideAnnotationsItemSelectedListener(xCoreAndroidUi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
