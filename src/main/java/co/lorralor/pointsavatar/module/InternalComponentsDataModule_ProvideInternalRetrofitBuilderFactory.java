/*
 * Supplies the internal Retrofit.Builder from InternalComponentsDataModule without an OkHttpClient
 * argument. A null result is turned into a NullPointerException. The factory has no fields, so
 * create always returns the single instance held in InstanceHolder.
 */
package co.lorralor.pointsavatar.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class InternalComponentsDataModule_ProvideInternalRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideInternalRetrofitBuilder();
  }

  public static InternalComponentsDataModule_ProvideInternalRetrofitBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit.Builder provideInternalRetrofitBuilder() {
    // Each call runs the module method again. This factory never caches the builder.
    return Preconditions.checkNotNullFromProvides(InternalComponentsDataModule.INSTANCE.provideInternalRetrofitBuilder());
  }

  private static final class InstanceHolder {
    private static final InternalComponentsDataModule_ProvideInternalRetrofitBuilderFactory INSTANCE = new InternalComponentsDataModule_ProvideInternalRetrofitBuilderFactory();
  }
}
