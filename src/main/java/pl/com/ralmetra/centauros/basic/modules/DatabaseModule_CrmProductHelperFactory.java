/*
 * Supplies a CrmProductHelper by resolving a Context and a DatabaseHelper, then calling the
 * module's crmProductHelper with both. The static helper is the single path for get and direct
 * callers, and it throws NullPointerException on a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DatabaseHelper;

public final class DatabaseModule_CrmProductHelperFactory implements Factory<CrmProductHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Stores the providers without calling them, so neither dependency is resolved until get.
   */
  public DatabaseModule_CrmProductHelperFactory(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CrmProductHelper get() {
    // The Context is resolved before the DatabaseHelper, since Java evaluates arguments left to
    // right. If the Context provider throws, the database helper is never requested.
    return crmProductHelper(module, contextProvider.get(), databaseHelperProvider.get());
  }

  public static DatabaseModule_CrmProductHelperFactory create(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_CrmProductHelperFactory(
        module, contextProvider, databaseHelperProvider);
  }

  /**
   * The module method builds the helper with new, so any single shared instance has to come from
   * the component's scoping and not from this method.
   */
  public static CrmProductHelper crmProductHelper(
      DatabaseModule instance, Context context, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.crmProductHelper(context, databaseHelper));
  }
}
