/*
 * Supplies OfflineReceiptsHistoryDao to Dagger by pairing a stored WebModule with a Retrofit
 * provider. get obtains a Retrofit and forwards it to the static offlineReceiptsHistoryDao method,
 * which makes the module call and throws NullPointerException when the result is null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.OfflineReceiptsHistoryDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for OfflineReceiptsHistoryDao, reached through the module method offlineReceiptsHistoryDao. Every get
 * repeats the module call.
 */
public final class WebModule_OfflineReceiptsHistoryDaoFactory implements dagger.internal.Factory<OfflineReceiptsHistoryDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_OfflineReceiptsHistoryDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OfflineReceiptsHistoryDao get() {
    // The provider is consulted on every get, so each result is built from whatever Retrofit the
    // provider returns at that time.
    return offlineReceiptsHistoryDao(module, builderProvider.get());
  }

  public static WebModule_OfflineReceiptsHistoryDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_OfflineReceiptsHistoryDaoFactory(module, builderProvider);
  }

  public static OfflineReceiptsHistoryDao offlineReceiptsHistoryDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.offlineReceiptsHistoryDao(builder));
  }
}
