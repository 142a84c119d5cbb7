/*
 * Builds LoadSuggestionUseCase instances for Dagger from three DAO providers held in fields. get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor.
 * create() only wraps the providers, so no DAO is fetched until get() runs.
 */
package pl.com.ralmetra.centauros.searchV6.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5;

public final class LoadSuggestionUseCase_Factory implements Factory<LoadSuggestionUseCase> {
  private final Provider<SearchDaoV5> searchDaoV5Provider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<ContentDao> contentDaoProvider;

  public LoadSuggestionUseCase_Factory(Provider<SearchDaoV5> searchDaoV5Provider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<ContentDao> contentDaoProvider) {
    this.searchDaoV5Provider = searchDaoV5Provider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.contentDaoProvider = contentDaoProvider;
  }

  @Override
  public LoadSuggestionUseCase get() {
    // Each call asks every provider anew, so whether the DAOs are shared or fresh depends on how
    // those providers are scoped. Values are fetched in constructor order: search, product,
    // content.
    return newInstance(searchDaoV5Provider.get(), productDaoV5Provider.get(), contentDaoProvider.get());
  }

  public static LoadSuggestionUseCase_Factory create(Provider<SearchDaoV5> searchDaoV5Provider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<ContentDao> contentDaoProvider) {
    return new LoadSuggestionUseCase_Factory(searchDaoV5Provider, productDaoV5Provider, contentDaoProvider);
  }

  public static LoadSuggestionUseCase newInstance(SearchDaoV5 searchDaoV5,
      ProductDaoV5 productDaoV5, ContentDao contentDao) {
    return new LoadSuggestionUseCase(searchDaoV5, productDaoV5, contentDao);
  }
}
