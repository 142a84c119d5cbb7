/*
 * Supplies CacheUtils from SharedPreferences and Gson providers, calling
 * HelperModule.getCacheUtils on each get(). The factory keeps no instance, so the single
 * CacheUtils shared by OrderHelper and PremiereHelper depends on how the component wraps it.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.CacheUtils;

public final class HelperModule_GetCacheUtilsFactory implements Factory<CacheUtils> {
  private final HelperModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public HelperModule_GetCacheUtilsFactory(HelperModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheUtils get() {
    return getCacheUtils(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static HelperModule_GetCacheUtilsFactory create(HelperModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new HelperModule_GetCacheUtilsFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static entry so the component can call the module directly; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static CacheUtils getCacheUtils(HelperModule instance, SharedPreferences sharedPreferences,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.getCacheUtils(sharedPreferences, gson));
  }
}
