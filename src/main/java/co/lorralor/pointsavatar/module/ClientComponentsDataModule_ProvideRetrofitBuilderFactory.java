/*
 * Supplies the plain Retrofit.Builder from ClientComponentsDataModule and fails with a
 * NullPointerException on a null result. create returns the one stateless factory instance.
 */
package co.lorralor.pointsavatar.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ClientComponentsDataModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static ClientComponentsDataModule_ProvideRetrofitBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    // Each call invokes the module method again. Whether callers share one builder depends on that
    // method, not on this factory.
    return Preconditions.checkNotNullFromProvides(ClientComponentsDataModule.INSTANCE.provideRetrofitBuilder());
  }

  private static final class InstanceHolder {
    private static final ClientComponentsDataModule_ProvideRetrofitBuilderFactory INSTANCE = new ClientComponentsDataModule_ProvideRetrofitBuilderFactory();
  }
}
