/*
 * Supplies the Realm RealmMigration from CommonModule.provideCommonRealmMigration, with no
 * dependencies.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmMigration;

public final class CommonModule_ProvideCommonRealmMigrationFactory implements Factory<RealmMigration> {
  /**
   * Held as a single static instance because there is no per-factory state; create() hands it out.
   */
  private static final CommonModule_ProvideCommonRealmMigrationFactory INSTANCE = new CommonModule_ProvideCommonRealmMigrationFactory();

  @Override
  public RealmMigration get() {
    return provideInstance();
  }

  public static RealmMigration provideInstance() {
    return proxyProvideCommonRealmMigration();
  }

  public static CommonModule_ProvideCommonRealmMigrationFactory create() {
    return INSTANCE;
  }

  public static RealmMigration proxyProvideCommonRealmMigration() {
    // If the module returns a null migration, checkNotNull throws a NullPointerException with the
    // message below rather than returning null.
    return Preconditions.checkNotNull(
        CommonModule.provideCommonRealmMigration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
