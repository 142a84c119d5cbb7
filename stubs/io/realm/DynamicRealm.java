// Stand-in for Realm's io.realm.DynamicRealm (see Realm.java in this folder): gives the schema
// that migrations read and extend.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
