package app.model;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration that App hands to the Realm configuration. The schema is still at version 0, so there
 * is nothing to migrate yet.
 */
public class ConfigCallback implements RealmMigration {

    /**
     * Any later schema version change needs its steps added here, chosen by oldVersion.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
