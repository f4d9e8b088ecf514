/*
 * Realm-persisted event record with getters and setters, plus static helpers that query records by
 * their type field. Types 1 and 2 are read as sorted lists, while type 0 is read for its single
 * newest entry; each helper runs against the Realm instance the caller passes, which must be open
 * on the calling thread.
 */
package app.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

public class EventRecord extends RealmObject {

    /**
     * Boxed Long, unlike the primitive fields, so it can hold null; the sorts and the editor
     * launches key on it.
     */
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

    public static RealmResults<EventRecord> queryTypeOneDescending(Realm realm) {
        // findAll then sort yields a new results set with the latest dataTime first; the string
        // field names must match the Java fields, so renaming a field breaks these queries at
        // runtime.
        return realm.where(EventRecord.class).equalTo("type", 1).findAll().sort("dataTime", Sort.DESCENDING);
    }

    public static RealmResults<EventRecord> queryTypeOneAscending(Realm realm) {
        return realm.where(EventRecord.class).equalTo("type", 1).findAll().sort("dataTime", Sort.ASCENDING);
    }

    public static RealmResults<EventRecord> queryTypeTwoSorted(Realm realm) {
        RealmResults<EventRecord> results = realm.where(EventRecord.class).equalTo("type", 2).findAll();
        // sort by index, then by creation date, both descending
        Sort order = Sort.DESCENDING;
        String[] fieldNames = {"index", "create_date"};
        Sort[] orders = {order, order};
        // Example: records with index 2 and 5 come out 5 then 2; two records sharing index 5 are
        // ordered with the larger create_date first.
        return results.sort(fieldNames, orders);
    }

    /**
     * first() throws when no type-0 record exists, so callers need at least one stored.
     */
    public static EventRecord findLatestTypeZero(Realm realm) {
        // first() picks the first element of the sorted results, which is the newest record.
        return realm.where(EventRecord.class).equalTo("type", 0).findAll().sort("create_date", Sort.DESCENDING).first();
    }

    /**
     * Realm requires a public no-argument constructor to build instances when reading.
     */
    public EventRecord() {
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

    public void setIndex(int index) {
        this.index = index;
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

    public String getName() {
        return name;
    }

    public long getDataTime() {
        return dataTime;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPriority() {
        return priority;
    }

    public String getNote() {
        return note;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int getIndex() {
        return index;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getCreate_date() {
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
