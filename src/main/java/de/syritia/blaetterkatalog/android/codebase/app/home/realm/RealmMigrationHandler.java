/*
 * Acts as the single Realm migration and fans out to each migration in the injected set, passing
 * every one the same old and new versions. It does nothing when oldVersion is not below
 * newVersion, and logs and skips when the set is null. Tasks run in the set's iteration order.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class RealmMigrationHandler implements RealmMigration {

    private final Set<RealmMigration> realmMigrationTasks;

    @Inject
    public RealmMigrationHandler(final Set<RealmMigration> realmMigrationTasks) {
        this.realmMigrationTasks = realmMigrationTasks;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        if (oldVersion >= newVersion) {
            Timber.i("Trying migration although newVersion is less or equal oldVersion.");
            return;
        }

        if (realmMigrationTasks != null) {
            Timber.i("Migrate from %s to %s.", Long.toString(oldVersion), Long.toString(newVersion));
            for (RealmMigration migration : realmMigrationTasks) {
                migration.migrate(realm, oldVersion, newVersion);
            }
        } else {
            Timber.i("No migration tasks registered.");
        }
    }
}
