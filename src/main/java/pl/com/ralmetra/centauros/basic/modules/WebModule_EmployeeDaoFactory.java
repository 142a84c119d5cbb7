/*
 * Supplies EmployeeDao to Dagger. get pulls a Retrofit from the provider and passes it with the
 * stored WebModule to the static employeeDao method, which calls the module and throws
 * NullPointerException on a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.EmployeeDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for EmployeeDao, reached through the module method employeeDao. Every get
 * repeats the module call.
 */
public final class WebModule_EmployeeDaoFactory implements dagger.internal.Factory<EmployeeDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_EmployeeDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public EmployeeDao get() {
    // Retrofit is fetched on every call, so each EmployeeDao is built from whatever the provider
    // yields at that moment.
    return employeeDao(module, builderProvider.get());
  }

  public static WebModule_EmployeeDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_EmployeeDaoFactory(module, builderProvider);
  }

  public static EmployeeDao employeeDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.employeeDao(builder));
  }
}
