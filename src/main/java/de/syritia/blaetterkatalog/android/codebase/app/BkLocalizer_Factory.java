/*
 * Builds BkLocalizer instances for Dagger from four providers: a Context, AppSettings, a storage
 * File and an Otto Bus. get() delegates to the static provideInstance, which reads each provider
 * and constructs a new BkLocalizer. create wraps the providers into a factory, and newBkLocalizer
 * constructs one directly from values that are already resolved.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.io.File;

import javax.inject.Provider;

public final class BkLocalizer_Factory implements Factory<BkLocalizer> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<File> storagePathProvider;

  private final Provider<Bus> eventBusProvider;

  public BkLocalizer_Factory(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<File> storagePathProvider,
      Provider<Bus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storagePathProvider = storagePathProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BkLocalizer get() {
    // Each call reads all four providers again and builds a new object, so this factory caches
    // nothing; any reuse depends on how the providers themselves are scoped.
    return provideInstance(
        contextProvider, settingsProvider, storagePathProvider, eventBusProvider);
  }

  public static BkLocalizer provideInstance(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<File> storagePathProvider,
      Provider<Bus> eventBusProvider) {
    // Provider values are read in the order context, settings, storage path, bus, which matches
    // the constructor's parameter order.
    return new BkLocalizer(
        contextProvider.get(),
        settingsProvider.get(),
        storagePathProvider.get(),
        eventBusProvider.get());
  }

  public static BkLocalizer_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider,
      Provider<File> storagePathProvider,
      Provider<Bus> eventBusProvider) {
    return new BkLocalizer_Factory(
        contextProvider, settingsProvider, storagePathProvider, eventBusProvider);
  }

  public static BkLocalizer newBkLocalizer(
      Context context, AppSettings settings, File storagePath, Bus eventBus) {
    return new BkLocalizer(context, settings, storagePath, eventBus);
  }
}
