/*
 * Lets Dagger construct XmassViewModel from six dependencies, each held behind its own Provider.
 * The constructor stores the providers, and each get() resolves all six and forwards them to
 * newInstance. The XmassAgreementManager dependency also arrives through a Provider, which
 * XmassAgreementManager_Factory can supply. create and the constructor are interchangeable ways to
 * build the factory.
 */
package pl.com.ralmetra.centauros.calendar.xmass;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarUseCase;
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarUseCase;
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;

public final class XmassViewModel_Factory implements Factory<XmassViewModel> {
  private final Provider<LoadCalendarUseCase> loadCalendarUseCaseProvider;

  private final Provider<DiscoverCalendarUseCase> discoverCalendarUseCaseProvider;

  private final Provider<CouponUseCase> couponUseCaseProvider;

  private final Provider<XmassAgreementManager> xmassAgreementManagerProvider;

  private final Provider<CalendarDao> calendarDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public XmassViewModel_Factory(Provider<LoadCalendarUseCase> loadCalendarUseCaseProvider,
      Provider<DiscoverCalendarUseCase> discoverCalendarUseCaseProvider,
      Provider<CouponUseCase> couponUseCaseProvider,
      Provider<XmassAgreementManager> xmassAgreementManagerProvider,
      Provider<CalendarDao> calendarDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    this.loadCalendarUseCaseProvider = loadCalendarUseCaseProvider;
    this.discoverCalendarUseCaseProvider = discoverCalendarUseCaseProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.xmassAgreementManagerProvider = xmassAgreementManagerProvider;
    this.calendarDaoProvider = calendarDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public XmassViewModel get() {
    // Providers are resolved in this order: load use case, discover use case, coupon use case,
    // agreement manager, calendar DAO, login helper. If any provider throws, no XmassViewModel is
    // created and the exception reaches the caller of get().
    return newInstance(loadCalendarUseCaseProvider.get(), discoverCalendarUseCaseProvider.get(), couponUseCaseProvider.get(), xmassAgreementManagerProvider.get(), calendarDaoProvider.get(), loginHelperProvider.get());
  }

  public static XmassViewModel_Factory create(
      Provider<LoadCalendarUseCase> loadCalendarUseCaseProvider,
      Provider<DiscoverCalendarUseCase> discoverCalendarUseCaseProvider,
      Provider<CouponUseCase> couponUseCaseProvider,
      Provider<XmassAgreementManager> xmassAgreementManagerProvider,
      Provider<CalendarDao> calendarDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    // A plain wrapper around the constructor. Repeated calls give distinct factories that read the
    // same providers.
    return new XmassViewModel_Factory(loadCalendarUseCaseProvider, discoverCalendarUseCaseProvider, couponUseCaseProvider, xmassAgreementManagerProvider, calendarDaoProvider, loginHelperProvider);
  }

  public static XmassViewModel newInstance(LoadCalendarUseCase loadCalendarUseCase,
      DiscoverCalendarUseCase discoverCalendarUseCase, CouponUseCase couponUseCase,
      XmassAgreementManager xmassAgreementManager, CalendarDao calendarDao,
      LoginHelper loginHelper) {
    // If XmassViewModel's constructor parameters change, this method, get(), the fields and both
    // provider-taking signatures must change with them.
    return new XmassViewModel(loadCalendarUseCase, discoverCalendarUseCase, couponUseCase, xmassAgreementManager, calendarDao, loginHelper);
  }
}
