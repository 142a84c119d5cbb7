/*
 * Wraps one Realm for a multi-step operation. When not read-only, construction begins a write
 * transaction. commit commits it and closes the Realm, and rollback cancels it and closes the
 * Realm. commitAndKeepConnectionOpen commits and immediately begins a new write transaction on the
 * same open Realm. In read-only mode only the closing happens.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import de.syritia.blaetterkatalog.android.codebase.app.Transaction;

import io.realm.Realm;

public class TransactionHolder implements Transaction {

    private final Realm realm;
    private final Boolean readOnly;

    public TransactionHolder(Realm realm, Boolean readOnly) {
        this.realm = realm;
        this.readOnly = readOnly;
        if (!readOnly) {
            lockWritePermission();
        }
    }

    private void lockWritePermission() {
        realm.beginTransaction();
    }

    @Override
    public void commit() {
        if (!readOnly) {
            realm.commitTransaction();
        }
        realm.close();
    }

    @Override
    public void commitAndKeepConnectionOpen() {
        if (!readOnly) {
            realm.commitTransaction();
            lockWritePermission();
        }
    }

    @Override
    public void rollback() {
        if (!readOnly) {
            realm.cancelTransaction();
        }
        realm.close();
    }

    public Realm getRealm() {
        return realm;
    }
}
