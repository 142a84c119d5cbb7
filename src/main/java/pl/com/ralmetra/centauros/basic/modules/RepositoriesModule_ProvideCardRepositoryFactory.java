package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.dashboard.domain.card.CardRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoriesModule_ProvideCardRepositoryFactory implements Factory<CardRepository> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CharitiesDao> charitiesDaoProvider;

  private final Provider<BannerDaoV5> bannerDaoV5Provider;

  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  private RepositoriesModule_ProvideCardRepositoryFactory(Provider<UserDao> userDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CharitiesDao> charitiesDaoProvider,
      Provider<BannerDaoV5> bannerDaoV5Provider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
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

  public static RepositoriesModule_ProvideCardRepositoryFactory create(
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<CharitiesDao> charitiesDaoProvider, Provider<BannerDaoV5> bannerDaoV5Provider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new RepositoriesModule_ProvideCardRepositoryFactory(userDaoProvider, loginHelperProvider, charitiesDaoProvider, bannerDaoV5Provider, crashliticsLogCrashUseCaseProvider);
  }

  public static CardRepository provideCardRepository(UserDao userDao, LoginHelper loginHelper,
      CharitiesDao charitiesDao, BannerDaoV5 bannerDaoV5,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideCardRepository(userDao, loginHelper, charitiesDao, bannerDaoV5, crashliticsLogCrashUseCase));
  }
}
