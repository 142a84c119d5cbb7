/*
 * For a schema at version 2 or lower, makes sure the DummyRealm class exists and has a String
 * field named key. Each part is created only when missing, so a schema that already has both is
 * left as it is.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class CommonRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion <= 2) {
            RealmObjectSchema dummyRealmSchema;
            if (schema.get("DummyRealm") != null) {
                dummyRealmSchema = schema.get("DummyRealm");
            } else {
                dummyRealmSchema = schema.create("DummyRealm");
            }

            if (!dummyRealmSchema.hasField("key")) {
                dummyRealmSchema.addField("key", String.class);
            }
        }
    }
}
