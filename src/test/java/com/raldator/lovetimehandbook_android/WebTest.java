/*
 * Tests of the photo-printing entry on MainActivity and of UrlActivity's web screen. page() writes
 * small HTML files into a per-test temporary folder and returns their file: URIs, and
 * photoPrintingOn writes the Photo_Printing param straight into BFYConfig.otherParams.
 * MainActivity decides whether to show the entry when it is created, so the param has to be set
 * before Screens.follow or Screens.open builds it. Robolectric's WebView renders nothing, so the
 * tests get the ShadowWebView through web() and call its chrome client or push history entries as
 * a WebView would.
 */
package com.raldator.lovetimehandbook_android;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.activity.UrlActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.model.EventRecord;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 15: the photo-printing entry and UrlActivity. Pages are local files; Robolectric's WebView
 * renders nothing, so the tests call the app's chrome client and move the history as a WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * TemporaryFolder makes a new folder for each test and deletes it afterwards; newFile throws
     * if a name is used twice in the same test, so b.html is used for the second page.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String page(String name, String title) throws Exception {
        File file = folder.newFile(name);
        // The title goes in the title element, so a real WebView would report it through
        // onReceivedTitle.
        Files.write(file.toPath(), ("<html><head><title>" + title + "</title></head><body></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        // File.toURI gives a file: URI; the tests compare this exact string with the loaded URL
        // and the intent extra, so the app has to pass the URL on unchanged.
        return file.toURI().toString();
    }

    /** The Photo_Printing param switched on with this url. */
    private static void photoPrintingOn(String url) throws Exception {
        // Each call replaces any earlier Photo_Printing value, and pngUrl is left empty.
        BFYConfig.otherParams.put("Photo_Printing", new JSONObject().put("open", "on").put("pngUrl", "").put("url", url));
    }

    /** Home after the splash; a non-null url switches the Photo_Printing param on with it. */
    private static MainActivity home(String url) throws Exception {
        Screens.returningUser("2020年5月1日8点30分");
        Screens.launch();
        // The param is set after launch but before follow, and follow is where MainActivity is
        // created.
        if (url != null) photoPrintingOn(url);
        return Screens.follow(MainActivity.class);
    }

    private static UrlActivity openFromHome(String url) throws Exception {
        Screens.click(home(url), R.id.iv_photo_printing);
        return Screens.follow(UrlActivity.class);
    }

    private static ShadowWebView web(UrlActivity activity) {
        // shadowOf gives the ShadowWebView, which records the last loaded URL and holds the
        // history that goBack and getUrl use.
        return shadowOf(activity.agentWeb.getWebCreator().getWebView());
    }

    @Test
    public void entryFollowsThePhotoPrintingParamAndOpensItsUrl() throws Exception {
        MainActivity off = home(null); // the shipped params say "off"
        assertEquals(View.GONE, off.iv_photo_printing.getVisibility());

        String url = page("a.html", "A");
        photoPrintingOn(url);
        // A second MainActivity is needed because the first one was created while the param was
        // off.
        MainActivity on = Screens.open(MainActivity.class);
        assertEquals(View.VISIBLE, on.iv_photo_printing.getVisibility());
        Screens.click(on, R.id.iv_photo_printing);
        // nextStarted only takes the intent from the queue, so UrlActivity is never created in
        // this test.
        Intent started = Screens.nextStarted();
        assertEquals(UrlActivity.class.getName(), started.getComponent().getClassName());
        // The URL reaches UrlActivity through the "myUrl" extra.
        assertEquals(url, started.getStringExtra("myUrl"));
    }

    /** No route gives an empty url (the param's parser answers "0"): opened as another caller would. */
    @Test
    public void emptyUrlClosesAtOnceAndLivesThroughItsLifecycle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class).putExtra("myUrl", "");
        ActivityController<UrlActivity> controller = Robolectric.buildActivity(UrlActivity.class, intent).setup();
        // UrlActivity calls finish while it is being set up, so isFinishing is already true here.
        assertTrue(controller.get().isFinishing());
        // The Realm is kept before destroy because the activity closes it there.
        Realm realm = controller.get().dataHelper;
        controller.pause().stop().destroy();
        // Realm throws IllegalStateException when a closed instance is used, which proves destroy
        // closed it.
        assertThrows("the screen's Realm is closed with it", IllegalStateException.class, () -> realm.where(EventRecord.class));
    }

    @Test
    public void localPageLoadsAndShowsItsTitle() throws Exception {
        String url = page("a.html", "Our page");
        UrlActivity activity = openFromHome(url);
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        assertEquals(url, web(activity).getLastLoadedUrl());
        // AgentWeb puts the WebView inside a layout of its own, and that layout sits inside
        // ll_web, so ll_web is the grandparent.
        assertSame(activity.ll_web, ((View) webView.getParent()).getParent());
        assertEquals(View.VISIBLE, activity.tv_tips.getVisibility());

        // Progress 100 is the load-finished signal that hides tv_tips.
        web(activity).getWebChromeClient().onProgressChanged(webView, 100);
        web(activity).getWebChromeClient().onReceivedTitle(webView, "Our page");
        assertEquals(View.INVISIBLE, activity.tv_tips.getVisibility());
        assertEquals("Our page", Screens.text(activity, R.id.tv_web_title));
    }

    @Test
    public void closeGoesBackOnceThenCloses() throws Exception {
        String first = page("a.html", "A");
        String second = page("b.html", "B");
        UrlActivity activity = openFromHome(first);
        // The history holds first and then second, so the page after the link is the current
        // entry.
        web(activity).pushEntryToHistory(first);
        web(activity).pushEntryToHistory(second); // a link followed

        Screens.click(activity, R.id.iv_close);
        // The first tap only goes back, because the WebView could still go back.
        assertEquals(first, activity.agentWeb.getWebCreator().getWebView().getUrl());
        assertFalse(activity.isFinishing());
        // With only one entry left, close finishes the screen.
        Screens.click(activity, R.id.iv_close);
        assertTrue(activity.isFinishing());
    }
}
