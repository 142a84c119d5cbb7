/*
 * Supplies the logging OkHttpClient from ClientComponentsDataModule. get and the static
 * provideLoggerOkHttpClient both call the module's singleton method, and checkNotNullFromProvides
 * turns a null result into a NullPointerException. The factory holds no state, so create returns
 * one shared instance.
 */
package co.lorralor.pointsavatar.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClientComponentsDataModule_ProvideLoggerOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideLoggerOkHttpClient();
  }

  public static ClientComponentsDataModule_ProvideLoggerOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideLoggerOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(ClientComponentsDataModule.INSTANCE.provideLoggerOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final ClientComponentsDataModule_ProvideLoggerOkHttpClientFactory INSTANCE = new ClientComponentsDataModule_ProvideLoggerOkHttpClientFactory();
  }
}
