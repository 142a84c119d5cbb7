/*
 * Dagger factory producing a PiggyBankUseCase backed by an EmployeeDao. get resolves the dao from
 * its provider at call time and delegates to newInstance. Callers that already hold a dao can call
 * newInstance directly.
 */
package pl.com.ralmetra.centauros.profile.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.EmployeeDao;

public final class PiggyBankUseCase_Factory implements Factory<PiggyBankUseCase> {
  private final Provider<EmployeeDao> employeeDaoProvider;

  public PiggyBankUseCase_Factory(Provider<EmployeeDao> employeeDaoProvider) {
    this.employeeDaoProvider = employeeDaoProvider;
  }

  @Override
  public PiggyBankUseCase get() {
    return newInstance(employeeDaoProvider.get());
  }

  public static PiggyBankUseCase_Factory create(Provider<EmployeeDao> employeeDaoProvider) {
    return new PiggyBankUseCase_Factory(employeeDaoProvider);
  }

  public static PiggyBankUseCase newInstance(EmployeeDao employeeDao) {
    return new PiggyBankUseCase(employeeDao);
  }
}
