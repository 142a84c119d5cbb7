/*
 * Performs method injection on a DatabaseModule. injectMembers resolves arguments from five
 * providers and calls the module's three @Inject methods in turn: searched phrases, then CRM
 * product, then database helper. Each method gets its own providers, so the Context and
 * DatabaseHelper passed to one call can differ from those passed to another, depending on how the
 * providers are bound. The static inject methods call the module methods directly, so each run
 * constructs new helper objects, and injectMembers keeps none of them.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DatabaseHelper;
import pl.com.ralmetra.centauros.basic.helpers.SearchedPhrasesHelper;

public final class DatabaseModule_MembersInjector implements MembersInjector<DatabaseModule> {
  /**
   * Providers are named after the method they feed. The two DatabaseHelper providers serve the
   * searched-phrases call and the CRM call separately.
   */
  private final Provider<Context> searchedPhrasesContextProvider;

  private final Provider<DatabaseHelper> searchedPhrasesDatabaseHelperProvider;

  private final Provider<Context> crmProductContextProvider;

  private final Provider<DatabaseHelper> crmProductDatabaseHelperProvider;

  private final Provider<Context> databaseHelperContextProvider;

  public DatabaseModule_MembersInjector(
      Provider<Context> searchedPhrasesContextProvider,
      Provider<DatabaseHelper> searchedPhrasesDatabaseHelperProvider,
      Provider<Context> crmProductContextProvider,
      Provider<DatabaseHelper> crmProductDatabaseHelperProvider,
      Provider<Context> databaseHelperContextProvider) {
    this.searchedPhrasesContextProvider = searchedPhrasesContextProvider;
    this.searchedPhrasesDatabaseHelperProvider = searchedPhrasesDatabaseHelperProvider;
    this.crmProductContextProvider = crmProductContextProvider;
    this.crmProductDatabaseHelperProvider = crmProductDatabaseHelperProvider;
    this.databaseHelperContextProvider = databaseHelperContextProvider;
  }

  public static MembersInjector<DatabaseModule> create(
      Provider<Context> searchedPhrasesContextProvider,
      Provider<DatabaseHelper> searchedPhrasesDatabaseHelperProvider,
      Provider<Context> crmProductContextProvider,
      Provider<DatabaseHelper> crmProductDatabaseHelperProvider,
      Provider<Context> databaseHelperContextProvider) {
    return new DatabaseModule_MembersInjector(
        searchedPhrasesContextProvider,
        searchedPhrasesDatabaseHelperProvider,
        crmProductContextProvider,
        crmProductDatabaseHelperProvider,
        databaseHelperContextProvider);
  }

  /**
   * The order is fixed, so if an earlier provider or module call throws, the later methods are not
   * invoked.
   */
  @Override
  public void injectMembers(DatabaseModule instance) {
    injectSearchedPhrasesHelper(
        instance,
        searchedPhrasesContextProvider.get(),
        searchedPhrasesDatabaseHelperProvider.get());
    injectCrmProductHelper(
        instance,
        crmProductContextProvider.get(),
        crmProductDatabaseHelperProvider.get());
    injectDatabaseHelper(instance, databaseHelperContextProvider.get());
  }

  /**
   * Unlike the factories, these return the module's result as is, with no null check.
   */
  public static SearchedPhrasesHelper injectSearchedPhrasesHelper(
      DatabaseModule instance, Context context, DatabaseHelper databaseHelper) {
    return instance.searchedPhrasesHelper(context, databaseHelper);
  }

  public static CrmProductHelper injectCrmProductHelper(
      DatabaseModule instance, Context context, DatabaseHelper databaseHelper) {
    return instance.crmProductHelper(context, databaseHelper);
  }

  public static DatabaseHelper injectDatabaseHelper(DatabaseModule instance, Context context) {
    return instance.databaseHelper(context);
  }
}
