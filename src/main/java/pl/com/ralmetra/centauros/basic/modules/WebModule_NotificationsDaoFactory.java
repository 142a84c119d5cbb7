/*
 * Creates NotificationsDao values for Dagger: get() fetches a Retrofit, then the static
 * notificationsDao helper passes it to the stored WebModule and checks the result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;

import retrofit2.Retrofit;

public final class WebModule_NotificationsDaoFactory implements Factory<NotificationsDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebModule_NotificationsDaoFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsDao get() {
    // There is no caching, so repeated get() calls repeat both the provider lookup and the module
    // call.
    return notificationsDao(module, retrofitProvider.get());
  }

  public static WebModule_NotificationsDaoFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_NotificationsDaoFactory(module, retrofitProvider);
  }

  public static NotificationsDao notificationsDao(WebModule instance, Retrofit retrofit) {
    // A NullPointerException is thrown when the module's method yields null.
    return Preconditions.checkNotNullFromProvides(instance.notificationsDao(retrofit));
  }
}
