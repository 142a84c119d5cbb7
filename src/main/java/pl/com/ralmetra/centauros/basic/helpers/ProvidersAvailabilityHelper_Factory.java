/*
 * Dagger factory for ProvidersAvailabilityHelper. It keeps a Context provider, and each get() asks
 * that provider for a Context and builds a new helper from it. Each create() call returns a new
 * factory.
 */
package pl.com.ralmetra.centauros.basic.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidersAvailabilityHelper_Factory implements Factory<ProvidersAvailabilityHelper> {
  private final Provider<Context> contextProvider;

  public ProvidersAvailabilityHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProvidersAvailabilityHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ProvidersAvailabilityHelper_Factory create(Provider<Context> contextProvider) {
    return new ProvidersAvailabilityHelper_Factory(contextProvider);
  }

  public static ProvidersAvailabilityHelper newInstance(Context context) {
    return new ProvidersAvailabilityHelper(context);
  }
}
