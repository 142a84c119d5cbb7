/*
 * Builds the CardRepository for the Dagger graph from the user, charities and banner web DAOs, the
 * login helper and a crash-logging use case. get draws one value from each of the five stored
 * providers and passes them to the static provideCardRepository, which calls the module's INSTANCE
 * and rejects a null through Preconditions.checkNotNullFromProvides.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.dashboard.domain.card.CardRepository;

/**
 * Dagger factory for CardRepository, reached through the module method provideCardRepository. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideCardRepositoryFactory implements dagger.internal.Factory<CardRepository> {
  /**
   * Only providers are held; the constructor runs none of them, so creating the factory builds
   * nothing, and each dependency is made or looked up when get runs.
   */
  private final Provider<UserDao> userDaoProvider;
  private final Provider<LoginHelper> loginHelperProvider;
  private final Provider<CharitiesDao> charitiesDaoProvider;
  private final Provider<BannerDaoV5> bannerDaoV5Provider;
  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  public RepositoriesModule_ProvideCardRepositoryFactory(Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider, Provider<CharitiesDao> charitiesDaoProvider, Provider<BannerDaoV5> bannerDaoV5Provider, Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.charitiesDaoProvider = charitiesDaoProvider;
    this.bannerDaoV5Provider = bannerDaoV5Provider;
    this.crashliticsLogCrashUseCaseProvider = crashliticsLogCrashUseCaseProvider;
  }

  @Override
  public CardRepository get() {
    return provideCardRepository(userDaoProvider.get(), loginHelperProvider.get(), charitiesDaoProvider.get(), bannerDaoV5Provider.get(), crashliticsLogCrashUseCaseProvider.get());
  }

  /**
   * This factory adds no caching of its own; create differs from the constructor only in being
   * static.
   */
  public static RepositoriesModule_ProvideCardRepositoryFactory create(Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider, Provider<CharitiesDao> charitiesDaoProvider, Provider<BannerDaoV5> bannerDaoV5Provider, Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new RepositoriesModule_ProvideCardRepositoryFactory(userDaoProvider, loginHelperProvider, charitiesDaoProvider, bannerDaoV5Provider, crashliticsLogCrashUseCaseProvider);
  }

  /**
   * Callable without a factory instance when the five values are already in hand; a null from the
   * module throws a NullPointerException here.
   */
  public static CardRepository provideCardRepository(UserDao userDao, LoginHelper loginHelper, CharitiesDao charitiesDao, BannerDaoV5 bannerDaoV5, CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideCardRepository(userDao, loginHelper, charitiesDao, bannerDaoV5, crashliticsLogCrashUseCase));
  }
}
