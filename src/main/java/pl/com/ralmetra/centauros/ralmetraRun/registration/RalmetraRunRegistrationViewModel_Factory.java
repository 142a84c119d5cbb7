/*
 * Builds a RalmetraRunRegistrationViewModel from seven use-case and helper dependencies, each
 * supplied through its own Provider. The constructor only stores the providers. get() asks each
 * provider for a value at call time and passes the results to newInstance, which calls the view
 * model constructor directly. create is a static shorthand for the constructor. Values are fetched
 * on each get(), so whether two view models share a dependency is decided by how that dependency
 * is bound, not by this factory.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.ralmetraRun.payment.PaymentUseCase;
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.CalculateUserAgeUseCase;
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.GetProfileDataUseCase;
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.GetUserStatusUseCase;
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.RegisterUseCase;

/**
 * Creates a fresh RalmetraRunRegistrationViewModel on each get(); reuse and lifetime are left to
 * whoever holds the result.
 */
public final class RalmetraRunRegistrationViewModel_Factory implements Factory<RalmetraRunRegistrationViewModel> {
  /**
   * The seven provider fields follow the view model constructor's parameter order, and get() reads
   * them in that same order; keep all three lists aligned when adding or removing a dependency.
   */
  private final Provider<GetProfileDataUseCase> getProfileDataUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<CalculateUserAgeUseCase> calculateUserAgeUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public RalmetraRunRegistrationViewModel_Factory(
      Provider<GetProfileDataUseCase> getProfileDataUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<CalculateUserAgeUseCase> calculateUserAgeUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.getProfileDataUseCaseProvider = getProfileDataUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.calculateUserAgeUseCaseProvider = calculateUserAgeUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public RalmetraRunRegistrationViewModel get() {
    // Every provider is queried on every call, and none of the results is cached here, so any
    // provider that fails or returns null affects only this call's view model.
    return newInstance(getProfileDataUseCaseProvider.get(), loginHelperProvider.get(), registerUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), calculateUserAgeUseCaseProvider.get(), paymentUseCaseProvider.get(), remoteConfigParametersUseCaseProvider.get());
  }

  /**
   * Only forwards to the constructor, giving a static way to obtain a factory from the same seven
   * providers.
   */
  public static RalmetraRunRegistrationViewModel_Factory create(
      Provider<GetProfileDataUseCase> getProfileDataUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<CalculateUserAgeUseCase> calculateUserAgeUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new RalmetraRunRegistrationViewModel_Factory(getProfileDataUseCaseProvider, loginHelperProvider, registerUseCaseProvider, getUserStatusUseCaseProvider, calculateUserAgeUseCaseProvider, paymentUseCaseProvider, remoteConfigParametersUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the seven values build the view model without providers; the
   * arguments reach the constructor unchanged, with no checks in between.
   */
  public static RalmetraRunRegistrationViewModel newInstance(
      GetProfileDataUseCase getProfileDataUseCase, LoginHelper loginHelper,
      RegisterUseCase registerUseCase, GetUserStatusUseCase getUserStatusUseCase,
      CalculateUserAgeUseCase calculateUserAgeUseCase, PaymentUseCase paymentUseCase,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return new RalmetraRunRegistrationViewModel(getProfileDataUseCase, loginHelper, registerUseCase, getUserStatusUseCase, calculateUserAgeUseCase, paymentUseCase, remoteConfigParametersUseCase);
  }
}
