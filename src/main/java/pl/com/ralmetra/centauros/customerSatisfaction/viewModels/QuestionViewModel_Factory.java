/*
 * Builds QuestionViewModel instances as a Dagger Factory. Unlike the CSI factories, its second
 * dependency is SharedPreferences rather than CsiManager. Each get() takes both values from the
 * stored Providers and passes them to newInstance, which calls the constructor. create is the
 * static way to obtain the factory.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;

public final class QuestionViewModel_Factory implements Factory<QuestionViewModel> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public QuestionViewModel_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public QuestionViewModel get() {
    // Both Providers are consulted on every call, so sharing of the dao or preferences follows
    // their scoping. The arguments must stay in constructor order.
    return newInstance(customerSatisfactionDaoProvider.get(), sharedPreferencesProvider.get());
  }

  public static QuestionViewModel_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new QuestionViewModel_Factory(customerSatisfactionDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the view model directly when the caller already holds the dao and the preferences.
   */
  public static QuestionViewModel newInstance(CustomerSatisfactionDao customerSatisfactionDao,
      SharedPreferences sharedPreferences) {
    return new QuestionViewModel(customerSatisfactionDao, sharedPreferences);
  }
}
