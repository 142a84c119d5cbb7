/*
 * Supplies a DatabaseHelper by resolving a Context and passing it to the module's databaseHelper.
 * The other two database helpers take this binding as an input, and a null result raises
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DatabaseHelper;

public final class DatabaseModule_DatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_DatabaseHelperFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The Context is fetched on every call, and each call reaches a module method that constructs
    // a new DatabaseHelper.
    return databaseHelper(module, contextProvider.get());
  }

  public static DatabaseModule_DatabaseHelperFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_DatabaseHelperFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance, and it applies the same null check as get.
   */
  public static DatabaseHelper databaseHelper(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.databaseHelper(context));
  }
}
