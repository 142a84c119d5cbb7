/*
 * Supplies SuggestionUseCase objects, each built around a SearchDaoV5 pulled from its provider
 * when get() is called. newInstance builds one directly from a given DAO.
 */
package pl.com.ralmetra.centauros.suggestion.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5;

public final class SuggestionUseCase_Factory implements Factory<SuggestionUseCase> {
  private final Provider<SearchDaoV5> searchDaoV5Provider;

  public SuggestionUseCase_Factory(Provider<SearchDaoV5> searchDaoV5Provider) {
    this.searchDaoV5Provider = searchDaoV5Provider;
  }

  @Override
  public SuggestionUseCase get() {
    // Returns a new use case on every call, even when the DAO is shared.
    return newInstance(searchDaoV5Provider.get());
  }

  public static SuggestionUseCase_Factory create(Provider<SearchDaoV5> searchDaoV5Provider) {
    return new SuggestionUseCase_Factory(searchDaoV5Provider);
  }

  public static SuggestionUseCase newInstance(SearchDaoV5 searchDaoV5) {
    return new SuggestionUseCase(searchDaoV5);
  }
}
