/*
 * Supplies a SearchedPhrasesHelper by resolving a Context and a DatabaseHelper and handing both to
 * the module's searchedPhrasesHelper. get routes through the static helper, which is also callable
 * with ready objects and throws NullPointerException if the module returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DatabaseHelper;
import pl.com.ralmetra.centauros.basic.helpers.SearchedPhrasesHelper;

public final class DatabaseModule_SearchedPhrasesHelperFactory
    implements Factory<SearchedPhrasesHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Keeps the providers unresolved, so neither dependency is requested until get.
   */
  public DatabaseModule_SearchedPhrasesHelperFactory(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SearchedPhrasesHelper get() {
    // Arguments are evaluated left to right, so the Context is obtained first. If its provider
    // throws, the DatabaseHelper is never requested and no helper is built.
    return searchedPhrasesHelper(module, contextProvider.get(), databaseHelperProvider.get());
  }

  public static DatabaseModule_SearchedPhrasesHelperFactory create(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_SearchedPhrasesHelperFactory(
        module, contextProvider, databaseHelperProvider);
  }

  /**
   * The module method constructs a new SearchedPhrasesHelper on each call, so reuse of one
   * instance depends on the component's scoping.
   */
  public static SearchedPhrasesHelper searchedPhrasesHelper(
      DatabaseModule instance, Context context, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.searchedPhrasesHelper(context, databaseHelper));
  }
}
