package app.model;

import f.b.a0;
import f.b.d0;
import f.b.e0.t.c_2;
import f.b.n;
import f.b.t;
import f.b.u;
import f.b.w;
import f.b.x;
import f.b.z;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

/**
 * Persistent event record. Records with type 1 and type 2 are listed separately, and type 0 is
 * looked up as the newest single entry.
 */
public class EventRecord extends u implements d0 {

    public Long create_date;
    public int index;
    public String name;
    public long dataTime;
    public String description;
    public String tag;
    public int type;
    public String title;
    public String subtitle;
    public int priority;
    public String note;
    public String category;
    public String imageUrl;
    public boolean completed;
    public boolean pinned;

    /**
     * Returns all type 1 events, newest dataTime first.
     */
    public static x<EventRecord> queryTypeOneDescending(n realm) {
        realm.K();
        DescriptorOrdering ordering = new DescriptorOrdering();
        w schema;
        TableQuery query;
        // If the class check fails, schema and query stay null, and the later schema.a call would
        // throw.
        if (!t.class.isAssignableFrom(EventRecord.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.i.b(EventRecord.class);
            Table table = schema.c;
            long queryPtr = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, queryPtr);
        }
        // The value is a constant, so the null branch below is never taken. Only the equality
        // filter runs.
        Integer value = 1;
        // The realm is checked again before each native query step, as the other steps also
        // require.
        realm.K();
        c_2 descriptor = schema.a("type", RealmFieldType.INTEGER);
        if (value == null) {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            query.nativeIsNull(query.b, columnKeys, tablePointers);
            query.c = false;
        } else {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            long longValue = value.intValue();
            query.nativeEqual(query.b, columnKeys, tablePointers, longValue);
            query.c = false;
        }
        realm.K();
        OsSharedRealm sharedRealm = realm.d;
        query.a();
        // The ordering passed here is empty, so the results are sorted only afterwards by the c
        // call.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        x<EventRecord> results = new x<>(realm, osResults, EventRecord.class);
        results.d();
        // The sort must come after d() so that it applies to the built result set.
        return results.c("dataTime", a0.DESCENDING);
    }

    /**
     * Returns the same type 1 events as queryTypeOneDescending, but oldest dataTime first.
     */
    public static x<EventRecord> queryTypeOneAscending(n realm) {
        realm.K();
        DescriptorOrdering ordering = new DescriptorOrdering();
        w schema;
        TableQuery query;
        if (!t.class.isAssignableFrom(EventRecord.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.i.b(EventRecord.class);
            Table table = schema.c;
            long queryPtr = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, queryPtr);
        }
        // The value is a constant, so only the equality branch runs.
        Integer value = 1;
        realm.K();
        c_2 descriptor = schema.a("type", RealmFieldType.INTEGER);
        if (value == null) {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            query.nativeIsNull(query.b, columnKeys, tablePointers);
            query.c = false;
        } else {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            long longValue = value.intValue();
            query.nativeEqual(query.b, columnKeys, tablePointers, longValue);
            query.c = false;
        }
        realm.K();
        OsSharedRealm sharedRealm = realm.d;
        query.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        x<EventRecord> results = new x<>(realm, osResults, EventRecord.class);
        results.d();
        return results.c("dataTime", a0.ASCENDING);
    }

    /**
     * Returns type 2 events, ordered by index and then by create_date, both descending. Records
     * with an equal index therefore show the newest first.
     */
    public static x<EventRecord> queryTypeTwoSorted(n realm) {
        realm.K();
        DescriptorOrdering ordering = new DescriptorOrdering();
        w schema;
        TableQuery query;
        if (!t.class.isAssignableFrom(EventRecord.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.i.b(EventRecord.class);
            Table table = schema.c;
            long queryPtr = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, queryPtr);
        }
        // The value is a constant, so only the equality branch runs.
        Integer value = 2;
        realm.K();
        c_2 descriptor = schema.a("type", RealmFieldType.INTEGER);
        if (value == null) {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            query.nativeIsNull(query.b, columnKeys, tablePointers);
            query.c = false;
        } else {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            long longValue = value.intValue();
            query.nativeEqual(query.b, columnKeys, tablePointers, longValue);
            query.c = false;
        }
        realm.K();
        OsSharedRealm sharedRealm = realm.d;
        query.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        x<EventRecord> results = new x<>(realm, osResults, EventRecord.class);
        results.d();
        // sort by index, then by creation date, both descending
        a0 order = a0.DESCENDING;
        String[] fieldNames = {"index", "create_date"};
        a0[] orders = {order, order};
        // Both field names are matched with the same descending order, so the two arrays must stay
        // the same length.
        QueryDescriptor sortDescriptor = QueryDescriptor.getInstanceForSort(new z(results.a.O()), results.d.d, fieldNames, orders);
        OsResults unsorted = results.d;
        // The sorted native results replace the unsorted ones while keeping the same realm and
        // table.
        return results.a(new OsResults(unsorted.b, unsorted.d, OsResults.nativeSort(unsorted.a_4, sortDescriptor)));
    }

    /**
     * Returns the type 0 record with the largest create_date, taken as the first result after a
     * descending sort.
     */
    public static EventRecord findLatestTypeZero(n realm) {
        realm.K();
        DescriptorOrdering ordering = new DescriptorOrdering();
        w schema;
        TableQuery query;
        if (!t.class.isAssignableFrom(EventRecord.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.i.b(EventRecord.class);
            Table table = schema.c;
            long queryPtr = table.nativeWhere(table.a_4);
            query = new TableQuery(table.b, table, queryPtr);
        }
        // The value is a constant, so only the equality branch runs.
        Integer value = 0;
        realm.K();
        c_2 descriptor = schema.a("type", RealmFieldType.INTEGER);
        if (value == null) {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            query.nativeIsNull(query.b, columnKeys, tablePointers);
            query.c = false;
        } else {
            long[] columnKeys = descriptor.d();
            long[] tablePointers = descriptor.e();
            long longValue = value.intValue();
            query.nativeEqual(query.b, columnKeys, tablePointers, longValue);
            query.c = false;
        }
        realm.K();
        OsSharedRealm sharedRealm = realm.d;
        query.a();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.b, ordering.a);
        OsResults osResults = new OsResults(sharedRealm, query.a, resultsPtr);
        x<EventRecord> results = new x<>(realm, osResults, EventRecord.class);
        results.d();
        // The b() call picks the first element of the sorted results, which is the newest record.
        return (EventRecord) results.c("create_date", a0.DESCENDING).b();
    }

    public EventRecord() {
        // When the instance is of the generated proxy type, p() is called during construction.
        if (this instanceof f.b.e0.n) {
            ((f.b.e0.n) this).p();
        }
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public long b() {
        return dataTime;
    }

    @Override
    public String c() {
        return description;
    }

    @Override
    public String d() {
        return tag;
    }

    @Override
    public int e() {
        return type;
    }

    @Override
    public String f() {
        return subtitle;
    }

    @Override
    public int g() {
        return priority;
    }

    @Override
    public String h() {
        return note;
    }

    @Override
    public boolean j() {
        return completed;
    }

    @Override
    public String k() {
        return category;
    }

    @Override
    public String l() {
        return title;
    }

    @Override
    public boolean m() {
        return pinned;
    }

    @Override
    public int n() {
        return index;
    }

    @Override
    public String o() {
        return imageUrl;
    }

    /**
     * The creation date is boxed as a Long, so it can be null. Listeners pass it straight into the
     * editor start call.
     */
    @Override
    public Long q() {
        return create_date;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
