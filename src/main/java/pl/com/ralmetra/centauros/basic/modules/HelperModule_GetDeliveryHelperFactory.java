/*
 * Supplies DeliveryHelper from four providers. get() resolves SharedPreferences, DeliveryDaoV5,
 * Gson and RemoteConfigParametersUseCase in that order and hands them to the static
 * getDeliveryHelper, which calls the module and rejects a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;

public final class HelperModule_GetDeliveryHelperFactory implements Factory<DeliveryHelper> {
  private final HelperModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeliveryDaoV5> deliveryDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public HelperModule_GetDeliveryHelperFactory(HelperModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeliveryDaoV5> deliveryDaoProvider, Provider<Gson> gsonProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deliveryDaoProvider = deliveryDaoProvider;
    this.gsonProvider = gsonProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public DeliveryHelper get() {
    // Providers are called left to right, so a failure while creating DeliveryDaoV5 stops Gson and
    // the remote-config use case from being resolved. Nothing is cached here, so repeated get()
    // calls build new helpers unless the component adds the @Singleton caching.
    return getDeliveryHelper(module, sharedPreferencesProvider.get(), deliveryDaoProvider.get(), gsonProvider.get(), remoteConfigParametersUseCaseProvider.get());
  }

  public static HelperModule_GetDeliveryHelperFactory create(HelperModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeliveryDaoV5> deliveryDaoProvider, Provider<Gson> gsonProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new HelperModule_GetDeliveryHelperFactory(module, sharedPreferencesProvider, deliveryDaoProvider, gsonProvider, remoteConfigParametersUseCaseProvider);
  }

  /**
   * Parameter order must stay aligned with HelperModule.getDeliveryHelper; swapping two same-typed
   * arguments would compile but pass the wrong objects.
   */
  public static DeliveryHelper getDeliveryHelper(HelperModule instance,
      SharedPreferences sharedPreferences, DeliveryDaoV5 deliveryDao, Gson gson,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getDeliveryHelper(sharedPreferences, deliveryDao, gson, remoteConfigParametersUseCase));
  }
}
