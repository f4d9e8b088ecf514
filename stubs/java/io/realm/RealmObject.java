// Stand-in for io.realm.RealmObject (Realm 10): a record class; instances the Realm holds are managed.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    /**
     * No transaction check here; Realm throws outside one.
     */
    public final void deleteFromRealm() {
        realm.objects.remove(this);
        realm = null;
    }
}
