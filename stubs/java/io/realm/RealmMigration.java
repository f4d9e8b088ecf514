// Stand-in for io.realm.RealmMigration (Realm 10): moves stored records from an older schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
