/*
 * Builds EmployeeViewModel instances from a provider of PiggyBankUseCase. get() asks the provider
 * for a use case on every call and passes it to newInstance, so each call yields a new view model
 * and nothing is cached here. newInstance can also be called directly when a use case is already
 * at hand.
 */
package pl.com.ralmetra.centauros.settings.employee.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.profile.useCases.PiggyBankUseCase;

public final class EmployeeViewModel_Factory implements Factory<EmployeeViewModel> {
  private final Provider<PiggyBankUseCase> piggyBankUseCaseProvider;

  public EmployeeViewModel_Factory(Provider<PiggyBankUseCase> piggyBankUseCaseProvider) {
    this.piggyBankUseCaseProvider = piggyBankUseCaseProvider;
  }

  @Override
  public EmployeeViewModel get() {
    return newInstance(piggyBankUseCaseProvider.get());
  }

  public static EmployeeViewModel_Factory create(Provider<PiggyBankUseCase> piggyBankUseCaseProvider) {
    return new EmployeeViewModel_Factory(piggyBankUseCaseProvider);
  }

  public static EmployeeViewModel newInstance(PiggyBankUseCase piggyBankUseCase) {
    return new EmployeeViewModel(piggyBankUseCase);
  }
}
