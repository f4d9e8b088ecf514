// Stand-in for io.realm.Sort (Realm 10): the order of a sorted RealmResults.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
