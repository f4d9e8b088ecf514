// Stand-in for io.realm.RealmConfiguration (Realm 10): the store's file ("default.realm" in the
// app's files dir), schema version and migration.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    /**
     * Kept but never run, unlike Realm, which migrates a file of an older schema version when
     * opening it.
     */
    final RealmMigration migration;

    RealmConfiguration(File file, long schemaVersion, RealmMigration migration) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.context.getFilesDir(), "default.realm"), schemaVersion, migration);
        }
    }
}
