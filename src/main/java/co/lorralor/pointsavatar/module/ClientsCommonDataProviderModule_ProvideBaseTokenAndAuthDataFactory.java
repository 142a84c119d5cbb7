/*
 * Builds the BaseAuthenticationAndTokenDataProvider from an Android Context and a Moshi instance.
 * On each get, the factory resolves the context first, then Moshi, and passes both to
 * ClientsCommonDataProviderModule. A null result raises a NullPointerException. create returns a
 * new factory on each call.
 */
package co.lorralor.pointsavatar.module;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientsCommonDataProviderModule_ProvideBaseTokenAndAuthDataFactory implements Factory<BaseAuthenticationAndTokenDataProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public ClientsCommonDataProviderModule_ProvideBaseTokenAndAuthDataFactory(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BaseAuthenticationAndTokenDataProvider get() {
    // Because argument order is fixed, the context provider is always queried before the Moshi
    // provider.
    return provideBaseTokenAndAuthData(contextProvider.get(), moshiProvider.get());
  }

  public static ClientsCommonDataProviderModule_ProvideBaseTokenAndAuthDataFactory create(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new ClientsCommonDataProviderModule_ProvideBaseTokenAndAuthDataFactory(contextProvider, moshiProvider);
  }

  public static BaseAuthenticationAndTokenDataProvider provideBaseTokenAndAuthData(
      Context context, Moshi moshi) {
    // get() delegates here. Callers that already hold a Context and a Moshi can use this entry
    // point and skip the providers.
    return Preconditions.checkNotNullFromProvides(ClientsCommonDataProviderModule.INSTANCE.provideBaseTokenAndAuthData(context, moshi));
  }
}
