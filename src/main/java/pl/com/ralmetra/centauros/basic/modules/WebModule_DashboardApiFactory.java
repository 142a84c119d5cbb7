/*
 * Makes DashboardApi available to Dagger from a WebModule and a Retrofit provider, here stored as
 * retrofitProvider. get fetches a Retrofit and forwards it to the static dashboardApi method,
 * which invokes the module and refuses null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.network.DashboardApi;
import retrofit2.Retrofit;

/**
 * Dagger factory for DashboardApi, reached through the module method dashboardApi. Every get
 * repeats the module call.
 */
public final class WebModule_DashboardApiFactory implements dagger.internal.Factory<DashboardApi> {
  private final WebModule module;
  private final Provider<Retrofit> retrofitProvider;

  public WebModule_DashboardApiFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardApi get() {
    return dashboardApi(module, retrofitProvider.get());
  }

  public static WebModule_DashboardApiFactory create(WebModule module, Provider<Retrofit> retrofitProvider) {
    return new WebModule_DashboardApiFactory(module, retrofitProvider);
  }

  public static DashboardApi dashboardApi(WebModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when instance.dashboardApi returns
    // null, so callers never see a null DashboardApi.
    return Preconditions.checkNotNullFromProvides(instance.dashboardApi(retrofit));
  }
}
