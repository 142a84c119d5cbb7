/*
 * Fills two fields of an existing DashboardWelcomeSearchView, the providers availability helper
 * and the gradient mapper, from providers kept since construction. injectMembers reads each
 * provider once per call and hands the values to the static setters. Those setters assign the
 * fields directly and can also be used with values obtained elsewhere.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper;

@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class DashboardWelcomeSearchView_MembersInjector implements MembersInjector<DashboardWelcomeSearchView> {
  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  private final Provider<GradientMapper> gradientMapperProvider;

  public DashboardWelcomeSearchView_MembersInjector(
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<GradientMapper> gradientMapperProvider) {
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
    this.gradientMapperProvider = gradientMapperProvider;
  }

  public static MembersInjector<DashboardWelcomeSearchView> create(
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<GradientMapper> gradientMapperProvider) {
    return new DashboardWelcomeSearchView_MembersInjector(providersAvailabilityHelperProvider, gradientMapperProvider);
  }

  @Override
  public void injectMembers(DashboardWelcomeSearchView instance) {
    // The two assignments are independent, so their order matters only if a provider's get() has
    // side effects. If the first provider throws, the gradient mapper field is left unset.
    injectProvidersAvailabilityHelper(instance, providersAvailabilityHelperProvider.get());
    injectGradientMapper(instance, gradientMapperProvider.get());
  }

  public static void injectProvidersAvailabilityHelper(DashboardWelcomeSearchView instance,
      ProvidersAvailabilityHelper providersAvailabilityHelper) {
    instance.providersAvailabilityHelper = providersAvailabilityHelper;
  }

  public static void injectGradientMapper(DashboardWelcomeSearchView instance,
      GradientMapper gradientMapper) {
    // Assigns without any check, so a null value is stored as given.
    instance.gradientMapper = gradientMapper;
  }
}
