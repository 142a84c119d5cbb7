/*
 * Supplies SharedPreferences to Dagger by calling
 * InternalCommonDataProviderModule.INSTANCE.provideSharedPreferences with a Context from its
 * provider. The static create and provideSharedPreferences give callers a way in with or without
 * an instance.
 */
package co.lorralor.pointsavatar.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dagger factory for SharedPreferences, reached through the module method provideSharedPreferences. Every get
 * repeats the module call.
 */
public final class InternalCommonDataProviderModule_ProvideSharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public InternalCommonDataProviderModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Asks the context provider anew on each get, with no caching in this class.
    return provideSharedPreferences(contextProvider.get());
  }

  public static InternalCommonDataProviderModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new InternalCommonDataProviderModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null result from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(InternalCommonDataProviderModule.INSTANCE.provideSharedPreferences(context));
  }
}
