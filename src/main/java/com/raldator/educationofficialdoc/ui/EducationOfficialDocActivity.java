/*
 * Shows the document view with the screen kept on, passing it the "security" string from the
 * launching intent, and attaches the shared ScreenWatcher to this activity's screen view.
 * startActivity writes that string under the same key that initBaseView reads, so the two must
 * stay in sync. ScreenWatcher.instance is a single shared object, so setup releases whatever
 * listener it holds before starting again, and teardown releases only a listener tied to this
 * activity.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import edu.doc.pages.ui.BackClickListener;
import edu.doc.pages.ui.ScreenViewCallback;
import edu.screen.watch.ScreenWatchListener;
import edu.screen.watch.ScreenWatcher;

public class EducationOfficialDocActivity extends BFYBaseActivity {

    public EducationOfficialDocView docView;

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Keeps the display awake while this window is showing, so the screen timeout does not
        // interrupt reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        docView = findViewById(R.id.educationOfficialDocView);

        // setUp needs the activity for its fragment manager and builds all pages, so it must run
        // after docView is found.
        docView.setUp(this, getIntent().getStringExtra("security"));
        View screenView = findViewById(R.id.iv_screen);
        ScreenWatcher watcher = ScreenWatcher.instance;
        // Release the previous listener before registering this activity
        ScreenWatchListener listener = watcher.listener;
        if (listener != null) {
            listener.release(this);
        }
        watcher.start(this, new ScreenViewCallback(screenView));

        docView.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        // The back button lives inside docView, so it is looked up there, and BackClickListener
        // receives the view, not the activity.
        docView.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(docView));
    }

    /**
     * The shared watcher lets go of this activity and its views, unless a newer activity already
     * watches.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenWatchListener listener = ScreenWatcher.instance.listener;
        if (listener != null && listener.activity == this) {
            listener.release(this);
        }
    }

    /**
     * A null security value is stored as null and reaches docView.setUp unchanged.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, EducationOfficialDocActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_education_official_doc;
    }

    @Override
    public void initAnylayerShow() {

    }
}
