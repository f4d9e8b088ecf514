/*
 * Runs the app under Robolectric as a launcher would, then walks through at most five screens.
 * Each screen is built from the intent started last. The main looper then idles for five seconds
 * so delayed starts fire, and every visible non-empty text in the window is printed. Intents
 * without a component are printed and skipped until one names an activity class.
 */
package com.raldator.lovetimehandbook_android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric is the app's host here. Launches the manifest's launcher
 * activity as Android would, runs the main looper through the start-up delays and prints each screen
 * that opens with the text it shows. Not a test (surefire's default includes skip it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first activity that answers MAIN with the LAUNCHER category in this package is used;
        // if the list is empty, get(0) throws. The intent gets that class name so it can be built
        // directly.
        Intent intent = launch.setClassName(app, found.get(0).activityInfo.name);
        // The walk stops after five screens or when nothing more was started.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Five seconds of looper time lets delayed handler posts run before the screen is
            // printed.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== screen: " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            printTexts(activity.getWindow().getDecorView(), "  ");
            // getNextStartedActivity takes the intent off the queue, so each started intent is
            // seen once.
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                System.out.println("== intent: " + intent);
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped together with all its children, so hidden text
        // never prints.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first with the same indent, so the output is one flat
            // list of texts.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
