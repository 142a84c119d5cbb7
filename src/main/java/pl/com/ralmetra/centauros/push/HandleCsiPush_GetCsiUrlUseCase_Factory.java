/*
 * Builds the nested HandleCsiPush.GetCsiUrlUseCase, whose only dependency is a Gson instance. get
 * resolves Gson from the provider and passes it to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.push;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleCsiPush_GetCsiUrlUseCase_Factory implements Factory<HandleCsiPush.GetCsiUrlUseCase> {
  private final Provider<Gson> gsonProvider;

  public HandleCsiPush_GetCsiUrlUseCase_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HandleCsiPush.GetCsiUrlUseCase get() {
    // A new use case is created on each call.
    return newInstance(gsonProvider.get());
  }

  public static HandleCsiPush_GetCsiUrlUseCase_Factory create(Provider<Gson> gsonProvider) {
    return new HandleCsiPush_GetCsiUrlUseCase_Factory(gsonProvider);
  }

  public static HandleCsiPush.GetCsiUrlUseCase newInstance(Gson gson) {
    return new HandleCsiPush.GetCsiUrlUseCase(gson);
  }
}
