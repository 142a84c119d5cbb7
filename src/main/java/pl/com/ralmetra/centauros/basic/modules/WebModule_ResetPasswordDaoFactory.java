/*
 * Supplies ResetPasswordDao to Dagger from a stored WebModule and a Retrofit provider. The
 * constructor and create only keep the references; get fetches a Retrofit and delegates to the
 * static resetPasswordDao method, which runs the module call and rejects null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ResetPasswordDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for ResetPasswordDao, reached through the module method resetPasswordDao. Every get
 * repeats the module call.
 */
public final class WebModule_ResetPasswordDaoFactory implements dagger.internal.Factory<ResetPasswordDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ResetPasswordDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ResetPasswordDao get() {
    return resetPasswordDao(module, builderProvider.get());
  }

  public static WebModule_ResetPasswordDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ResetPasswordDaoFactory(module, builderProvider);
  }

  public static ResetPasswordDao resetPasswordDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException when the module's resetPasswordDao
    // returns null, so a ResetPasswordDao from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.resetPasswordDao(builder));
  }
}
