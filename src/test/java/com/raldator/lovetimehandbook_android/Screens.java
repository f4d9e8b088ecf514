package com.raldator.lovetimehandbook_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.model.EventRecord;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens in tests as a user would: open, wait, tap, follow the next screen. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper (and its delayed tasks) for the given time. */
    public static void idle(long millis) {
        // Posted and delayed tasks run only when time is moved here, in timestamp order, up to the
        // given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the manifest's launcher activity and lets the start-up delays pass. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class comes from the manifest, and get(0) throws when no activity matches.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        return open(intent.setClassName(RuntimeEnvironment.getApplication(), name));
    }

    public static <T extends Activity> T open(Class<T> type) {
        return type.cast(open(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Every open waits 500 ms so the short delays a screen posts in onCreate have run
            // before the test looks.
            idle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of forcing callers to handle a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started (null when none). */
    public static Intent nextStarted() {
        // Each call takes the intent off the app's started list, so a second call gives the one
        // after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the app started the given screen, and opens it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(open(intent));
    }

    /** Taps a view (the app's shared debounce is reset first, as if the user waited). */
    public static void click(View view) {
        // The debounce time is static and shared by every screen: without the reset, a tap soon
        // after another would be dropped.
        BaseActivity.lastClickTime = 0;
        view.performClick();
        // 300 ms lets the work a click posts run before the next step.
        idle(300);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        click(view);
    }

    /** A shown TextView with exactly this text in the activity's window (dialogs included), or null. */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        // A view that is not VISIBLE is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact text match counts, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        // This throws when the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A returning user: notices agreed and a together day ("yyyy年M月d日H点m分") stored as the type-0 record. */
    public static void returningUser(String togetherDay) {
        PreferenceUtil.put("version", 1);
        PreferenceUtil.put("select_time", true);
        Realm realm = Realm.getDefaultInstance();
        // copyToRealm needs an open transaction, and the record is visible to the app only after
        // the commit.
        realm.beginTransaction();
        EventRecord record = new EventRecord();
        record.setType(0);
        record.setNote(togetherDay);
        // create_date is set to the time the test runs.
        record.create_date = System.currentTimeMillis();
        realm.copyToRealm(record);
        realm.commitTransaction();
    }
}
