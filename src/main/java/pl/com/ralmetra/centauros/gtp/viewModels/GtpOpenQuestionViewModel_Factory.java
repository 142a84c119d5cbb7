/*
 * Builds GtpOpenQuestionViewModel objects for the Dagger graph from two providers, one for GtpDao
 * and one for CrashliticsLogCrashUseCase. Neither provider is read when the factory is made; each
 * get call reads both and passes the values to newInstance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase;
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;

public final class GtpOpenQuestionViewModel_Factory implements Factory<GtpOpenQuestionViewModel> {
  private final Provider<GtpDao> gtpDaoProvider;

  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  public GtpOpenQuestionViewModel_Factory(Provider<GtpDao> gtpDaoProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    this.gtpDaoProvider = gtpDaoProvider;
    this.crashliticsLogCrashUseCaseProvider = crashliticsLogCrashUseCaseProvider;
  }

  @Override
  public GtpOpenQuestionViewModel get() {
    // Providers are read in constructor parameter order, DAO first and then the crash logging use
    // case. Nothing is cached, so each call yields a new view model.
    return newInstance(gtpDaoProvider.get(), crashliticsLogCrashUseCaseProvider.get());
  }

  /**
   * Wraps the two providers without reading either, so no dependency is resolved until get runs.
   */
  public static GtpOpenQuestionViewModel_Factory create(Provider<GtpDao> gtpDaoProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new GtpOpenQuestionViewModel_Factory(gtpDaoProvider, crashliticsLogCrashUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it calls the constructor
   * directly.
   */
  public static GtpOpenQuestionViewModel newInstance(GtpDao gtpDao,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    return new GtpOpenQuestionViewModel(gtpDao, crashliticsLogCrashUseCase);
  }
}
