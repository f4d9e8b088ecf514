// Stand-in for io.realm.DynamicRealm (Realm 10): the Realm a migration is handed; no schema has
// changed yet, so it offers nothing.
package io.realm;

public class DynamicRealm {
}
