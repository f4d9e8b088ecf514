/*
 * Checks EventRecord's Realm queries against records saved one at a time. The tests cover the type
 * filter, the sort order each query keeps, a record surviving a fresh application start, and edits
 * and deletes showing in the next query. add() wraps each save in its own transaction and returns
 * the managed copy, which a test may change later but only inside a transaction. keys() flattens
 * results into strings, so one assertEquals compares both order and content.
 */
package app.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventRecordTest {

    /** Saves a record of the type with these values and returns the managed one. */
    private static EventRecord add(Realm realm, int type, long dataTime, int index, long createDate) {
        EventRecord record = new EventRecord();
        record.setType(type);
        record.setDataTime(dataTime);
        record.setIndex(index);
        record.create_date = createDate;
        realm.beginTransaction();
        // copyToRealm returns the managed object; changes to the unmanaged record after this line
        // would not reach the database, which is why the managed one is returned.
        EventRecord managed = realm.copyToRealm(record);
        realm.commitTransaction();
        return managed;
    }

    /** The records as "dataTime/index/create_date". */
    private static List<String> keys(List<EventRecord> records) {
        List<String> keys = new ArrayList<>();
        for (EventRecord record : records) {
            keys.add(record.getDataTime() + "/" + record.getIndex() + "/" + record.getCreate_date());
        }
        return keys;
    }

    @Test
    public void queriesFilterByTypeAndKeepTheirOrder() {
        Realm realm = Realm.getDefaultInstance();
        // Type-1 records go in out of dataTime order (200, 100, 300), so the sorted queries must
        // reorder them. Type-0 and type-2 records are mixed in to prove the filter.
        add(realm, 1, 200, 0, 1);
        add(realm, 2, 0, 1, 10);
        add(realm, 0, 0, 0, 5);
        add(realm, 1, 100, 0, 2);
        add(realm, 2, 0, 3, 20);
        add(realm, 0, 0, 0, 15);
        add(realm, 2, 0, 1, 30);
        add(realm, 1, 300, 0, 3);

        assertEquals(Arrays.asList("300/0/3", "200/0/1", "100/0/2"), keys(EventRecord.queryTypeOneDescending(realm)));
        assertEquals(Arrays.asList("100/0/2", "200/0/1", "300/0/3"), keys(EventRecord.queryTypeOneAscending(realm)));
        // sugar (index) first, then the newest
        assertEquals(Arrays.asList("0/3/20", "0/1/30", "0/1/10"), keys(EventRecord.queryTypeTwoSorted(realm)));
        // The two type-0 records have create_date 5 and 15, and the one with 15 is the latest.
        assertEquals(Long.valueOf(15), EventRecord.findLatestTypeZero(realm).getCreate_date());
    }

    @Test
    public void savedRecordOutlivesARestart() {
        Realm realm = Realm.getDefaultInstance();
        EventRecord together = new EventRecord();
        together.setType(0);
        together.setNote("2020年5月1日8点30分");
        together.create_date = 1L;
        realm.beginTransaction();
        realm.copyToRealm(together);
        realm.commitTransaction();
        // The record is committed before the restart, and this instance is closed, so the check
        // below reads through a new default instance.
        realm.close();

        // the app starts again: App sets the default configuration anew
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("2020年5月1日8点30分", EventRecord.findLatestTypeZero(Realm.getDefaultInstance()).getNote());
    }

    @Test
    public void editAndDeleteAreSeenByTheNextQuery() {
        Realm realm = Realm.getDefaultInstance();
        EventRecord first = add(realm, 1, 100, 0, 1);
        add(realm, 1, 200, 0, 2);

        realm.beginTransaction();
        // The managed record from add() changes in place between begin and commit; moving it to
        // 300 puts it first in descending order.
        first.setDataTime(300);
        realm.commitTransaction();
        assertEquals(Arrays.asList("300/0/1", "200/0/2"), keys(EventRecord.queryTypeOneDescending(realm)));

        realm.beginTransaction();
        // Deleting also needs a transaction; at this point first() of the descending query is the
        // record just moved to 300.
        EventRecord.queryTypeOneDescending(realm).first().deleteFromRealm();
        realm.commitTransaction();
        assertEquals(Arrays.asList("200/0/2"), keys(EventRecord.queryTypeOneDescending(realm)));
    }
}
