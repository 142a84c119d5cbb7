/*
 * Dagger Factory for RealmMigrationHandler. get asks the Provider for a fresh set of migrations on
 * each call and builds a new handler from it. The static methods create the factory or build a
 * handler directly from a set.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import dagger.internal.Factory;

import io.realm.RealmMigration;

import java.util.Set;

import javax.inject.Provider;

public final class RealmMigrationHandler_Factory implements Factory<RealmMigrationHandler> {
  private final Provider<Set<RealmMigration>> realmMigrationTasksProvider;

  public RealmMigrationHandler_Factory(Provider<Set<RealmMigration>> realmMigrationTasksProvider) {
    this.realmMigrationTasksProvider = realmMigrationTasksProvider;
  }

  @Override
  public RealmMigrationHandler get() {
    return provideInstance(realmMigrationTasksProvider);
  }

  public static RealmMigrationHandler provideInstance(Provider<Set<RealmMigration>> realmMigrationTasksProvider) {
    return new RealmMigrationHandler(realmMigrationTasksProvider.get());
  }

  public static RealmMigrationHandler_Factory create(Provider<Set<RealmMigration>> realmMigrationTasksProvider) {
    return new RealmMigrationHandler_Factory(realmMigrationTasksProvider);
  }

  public static RealmMigrationHandler newRealmMigrationHandler(Set<RealmMigration> realmMigrationTasks) {
    return new RealmMigrationHandler(realmMigrationTasks);
  }
}
