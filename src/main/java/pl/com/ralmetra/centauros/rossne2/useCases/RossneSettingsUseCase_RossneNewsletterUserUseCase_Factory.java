/*
 * Builds RossneNewsletterUserUseCase objects, each from one NewsletterDao fetched from the
 * provider when get() is called, so each call returns a new use case.
 */
package pl.com.ralmetra.centauros.rossne2.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase.RossneNewsletterUserUseCase;

public final class RossneSettingsUseCase_RossneNewsletterUserUseCase_Factory implements Factory<RossneNewsletterUserUseCase> {
  private final Provider<NewsletterDao> newsletterDaoProvider;

  public RossneSettingsUseCase_RossneNewsletterUserUseCase_Factory(
      Provider<NewsletterDao> newsletterDaoProvider) {
    this.newsletterDaoProvider = newsletterDaoProvider;
  }

  /**
   * A null provider is not checked in the constructor and fails here with NullPointerException.
   */
  @Override
  public RossneNewsletterUserUseCase get() {
    return newInstance(newsletterDaoProvider.get());
  }

  public static RossneSettingsUseCase_RossneNewsletterUserUseCase_Factory create(
      Provider<NewsletterDao> newsletterDaoProvider) {
    return new RossneSettingsUseCase_RossneNewsletterUserUseCase_Factory(newsletterDaoProvider);
  }

  public static RossneNewsletterUserUseCase newInstance(NewsletterDao newsletterDao) {
    // Creates the nested class without an outer RossneSettingsUseCase instance, which the language
    // allows only because that class is static.
    return new RossneNewsletterUserUseCase(newsletterDao);
  }
}
