/*
 * Realm model class whose only field is a String key.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class DummyRealm extends RealmObject {

    private String key;

    public DummyRealm() {

    }
}
