/*
 * Produces FriendsApiServiceFromDummyJson by fetching an OkHttpClient and a Retrofit.Builder from
 * their providers and passing both to
 * InternalComponentsDataModule.provideSuggestedFriendsAPIService. The static create and
 * provideSuggestedFriendsAPIService methods let wiring code either build a reusable factory or
 * call the module directly with instances it already holds.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.service.friends.FriendsApiServiceFromDummyJson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InternalComponentsDataModule_ProvideSuggestedFriendsAPIServiceFactory implements Factory<FriendsApiServiceFromDummyJson> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public InternalComponentsDataModule_ProvideSuggestedFriendsAPIServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendsApiServiceFromDummyJson get() {
    return provideSuggestedFriendsAPIService(okHttpClientProvider.get(), retrofitProvider.get());
  }

  public static InternalComponentsDataModule_ProvideSuggestedFriendsAPIServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new InternalComponentsDataModule_ProvideSuggestedFriendsAPIServiceFactory(okHttpClientProvider, retrofitProvider);
  }

  public static FriendsApiServiceFromDummyJson provideSuggestedFriendsAPIService(
      OkHttpClient okHttpClient, Retrofit.Builder retrofit) {
    // The argument order matches the module method's signature, client first and builder second. A
    // null result is turned into a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(InternalComponentsDataModule.INSTANCE.provideSuggestedFriendsAPIService(okHttpClient, retrofit));
  }
}
