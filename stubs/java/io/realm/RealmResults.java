// Stand-in for io.realm.RealmResults (Realm 10): the managed records a query found, sortable on
// one or more fields.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Like Realm, throws IndexOutOfBoundsException when nothing was found. */
    public E first() {
        return items.get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(final String[] fieldNames, final Sort[] sortOrders) {
        List<E> sorted = new ArrayList<>(items);
        // A stable sort, compared on each field in turn; null sorts before any value.
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E left, E right) {
                for (int i = 0; i < fieldNames.length; i++) {
                    Comparable<Object> leftValue = (Comparable<Object>) Realm.valueOf(left, fieldNames[i]);
                    Comparable<Object> rightValue = (Comparable<Object>) Realm.valueOf(right, fieldNames[i]);
                    int result = leftValue == null ? (rightValue == null ? 0 : -1) : (rightValue == null ? 1 : leftValue.compareTo(rightValue));
                    if (result != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -result : result;
                    }
                }
                return 0;
            }
        });
        // A fixed copy, unlike Realm, whose sorted results are live and follow later writes.
        return new RealmResults<>(sorted);
    }
}
