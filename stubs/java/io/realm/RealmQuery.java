// Stand-in for io.realm.RealmQuery (Realm 10): equalTo filters over one record class.
package io.realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<E> matches = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        for (RealmObject object : realm.objects) {
            if (object.getClass() == clazz) {
                matches.add(clazz.cast(object));
            }
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        for (Iterator<E> it = matches.iterator(); it.hasNext(); ) {
            Object fieldValue = Realm.valueOf(it.next(), fieldName);
            if (fieldValue == null ? value != null : !fieldValue.equals(value)) {
                it.remove();
            }
        }
        return this;
    }

    public RealmResults<E> findAll() {
        // A fixed copy of the matches, unlike Realm's live results, which update as records
        // change.
        return new RealmResults<>(new ArrayList<>(matches));
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }
}
