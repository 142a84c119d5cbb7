/*
 * Supplies BaseAuthenticationAndTokenDataProviderImpl objects to Dagger from a Context provider
 * and a Moshi provider. get resolves both, Context first, and newInstance hands them to the
 * constructor, so each call produces a fresh instance.
 */
package co.lorralor.pointsavatar.dataProvider;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseAuthenticationAndTokenDataProviderImpl_Factory implements Factory<BaseAuthenticationAndTokenDataProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public BaseAuthenticationAndTokenDataProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BaseAuthenticationAndTokenDataProviderImpl get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static BaseAuthenticationAndTokenDataProviderImpl_Factory create(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new BaseAuthenticationAndTokenDataProviderImpl_Factory(contextProvider, moshiProvider);
  }

  /**
   * Unlike AuthenticationAndTokenDataProviderImpl, this constructor needs no
   * AuthenticationDataProvider, only a Context and a Moshi instance.
   */
  public static BaseAuthenticationAndTokenDataProviderImpl newInstance(Context context,
      Moshi moshi) {
    return new BaseAuthenticationAndTokenDataProviderImpl(context, moshi);
  }
}
