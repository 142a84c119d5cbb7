/*
 * Dagger factory for ResetPasswordUseCase, which depends only on a ResetPasswordDao. get reads the
 * stored provider and passes the DAO to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package pl.com.ralmetra.centauros.resetpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ResetPasswordDao;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<ResetPasswordDao> resetPasswordDaoProvider;

  public ResetPasswordUseCase_Factory(Provider<ResetPasswordDao> resetPasswordDaoProvider) {
    this.resetPasswordDaoProvider = resetPasswordDaoProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // The provider is read on every call, so each call builds a new use case unless the binding
    // that uses this factory is scoped.
    return newInstance(resetPasswordDaoProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<ResetPasswordDao> resetPasswordDaoProvider) {
    return new ResetPasswordUseCase_Factory(resetPasswordDaoProvider);
  }

  public static ResetPasswordUseCase newInstance(ResetPasswordDao resetPasswordDao) {
    return new ResetPasswordUseCase(resetPasswordDao);
  }
}
