/*
 * Dagger factory that obtains a TargetGroupProvider by resolving a Localizer and passing it to
 * CommonModule.targetGroupProvider. get() delegates to provideInstance, which resolves the
 * Localizer on every call and passes it to the null-checking proxy. Nothing is cached in this
 * class.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupProvider;

import javax.inject.Provider;

public final class CommonModule_TargetGroupProviderFactory implements Factory<TargetGroupProvider> {
  private final Provider<Localizer> localizerProvider;

  public CommonModule_TargetGroupProviderFactory(Provider<Localizer> localizerProvider) {
    this.localizerProvider = localizerProvider;
  }

  @Override
  public TargetGroupProvider get() {
    return provideInstance(localizerProvider);
  }

  /**
   * The provider is consulted on every call, so whether callers share a Localizer depends on how
   * that provider is scoped.
   */
  public static TargetGroupProvider provideInstance(Provider<Localizer> localizerProvider) {
    return proxyTargetGroupProvider(localizerProvider.get());
  }

  public static CommonModule_TargetGroupProviderFactory create(Provider<Localizer> localizerProvider) {
    return new CommonModule_TargetGroupProviderFactory(localizerProvider);
  }

  /**
   * Throws a NullPointerException with the message if the module method returns null.
   */
  public static TargetGroupProvider proxyTargetGroupProvider(Localizer localizer) {
    return Preconditions.checkNotNull(CommonModule.targetGroupProvider(localizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
