// Stand-in for Realm's io.realm.RealmObject (see Realm.java in this folder).
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not managed by a Realm.");
        }
        realm.remove(this);
        realm = null;
    }
}
