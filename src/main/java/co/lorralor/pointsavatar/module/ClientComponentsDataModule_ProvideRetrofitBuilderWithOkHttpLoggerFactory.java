/*
 * Supplies a Retrofit.Builder set up with an OkHttpClient. get takes the client from the stored
 * provider and passes it to the module's provideRetrofitBuilderWithOkHttpLogger, whose result must
 * not be null. This factory holds a provider, so create builds a new factory on every call instead
 * of returning a shared one.
 */
package co.lorralor.pointsavatar.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClientComponentsDataModule_ProvideRetrofitBuilderWithOkHttpLoggerFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ClientComponentsDataModule_ProvideRetrofitBuilderWithOkHttpLoggerFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is fetched when get runs, not when the factory is built. Each call uses whatever
    // the provider returns at that moment.
    return provideRetrofitBuilderWithOkHttpLogger(okHttpClientProvider.get());
  }

  public static ClientComponentsDataModule_ProvideRetrofitBuilderWithOkHttpLoggerFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ClientComponentsDataModule_ProvideRetrofitBuilderWithOkHttpLoggerFactory(okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilderWithOkHttpLogger(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ClientComponentsDataModule.INSTANCE.provideRetrofitBuilderWithOkHttpLogger(okHttpClient));
  }
}
