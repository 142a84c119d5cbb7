/*
 * Exposes a LocalizationBootstrapTask under the general BootstrapTask type. provideInstance
 * resolves the concrete task, CommonModule.provideLocalizationBootstrapper turns it into the
 * returned BootstrapTask, and the proxy null-checks that result.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.android.codebase.app.model.LocalizationBootstrapTask;

import javax.inject.Provider;

public final class CommonModule_ProvideLocalizationBootstrapperFactory implements Factory<BootstrapTask> {
  /**
   * This is the only dependency; every get() asks it anew, so this factory never holds a task
   * between calls.
   */
  private final Provider<LocalizationBootstrapTask> bootstrapTaskProvider;

  public CommonModule_ProvideLocalizationBootstrapperFactory(
      Provider<LocalizationBootstrapTask> bootstrapTaskProvider) {
    this.bootstrapTaskProvider = bootstrapTaskProvider;
  }

  @Override
  public BootstrapTask get() {
    return provideInstance(bootstrapTaskProvider);
  }

  public static BootstrapTask provideInstance(
      Provider<LocalizationBootstrapTask> bootstrapTaskProvider) {
    return proxyProvideLocalizationBootstrapper(bootstrapTaskProvider.get());
  }

  public static CommonModule_ProvideLocalizationBootstrapperFactory create(
      Provider<LocalizationBootstrapTask> bootstrapTaskProvider) {
    return new CommonModule_ProvideLocalizationBootstrapperFactory(bootstrapTaskProvider);
  }

  /**
   * Accepts only the localization task, so code calling this static path directly cannot pass in a
   * different BootstrapTask.
   */
  public static BootstrapTask proxyProvideLocalizationBootstrapper(
      LocalizationBootstrapTask bootstrapTask) {
    return Preconditions.checkNotNull(
        CommonModule.provideLocalizationBootstrapper(bootstrapTask), "Cannot return null from a non-@Nullable @Provides method");
  }
}
