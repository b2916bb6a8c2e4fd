/*
 * Tests Webview_activity on its own by building it from an intent that carries a "key" extra or
 * none, then reading what its WebView loaded through Robolectric's shadow, which records each load
 * without fetching it. The WebViewClient that the activity installs is called directly to follow
 * the progress bar. History entries are pushed by hand to exercise Back, and back() is shared with
 * MainActivityTest.
 */
package alvoria.sk.digitizeindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Webview_activityTest {

    /**
     * An Integer, so that null means no extra at all, which is a different case from key 0.
     */
    static Webview_activity open(Integer key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview_activity.class);
        if (key != null) {
            intent.putExtra("key", key);
        }
        // setup() runs onCreate, so the page has already been loaded when the caller reads it.
        return Robolectric.buildActivity(Webview_activity.class, intent).setup().get();
    }

    /** Presses and releases Back, as the device's key does. */
    static void back(Activity page) {
        // The down event is needed because Activity starts tracking Back on key down and acts only
        // on a tracked key up; an up event alone would be ignored.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aMissingKeyOpensTheHomePageAndAKeyWithNoPageNothing() {
        assertEquals("https://digitizeindia.gov.in", shadowOf(open(null).wb).getLastLoadedUrl());
        // Keys 1 and 7 give no URL; 7 is above the highest key, 5.
        assertNull(shadowOf(open(1).wb).getLastLoadedUrl());
        assertNull(shadowOf(open(7).wb).getLastLoadedUrl());
    }

    @Test
    public void aTappedLinkLoadsHereWithTheProgressBarUntilItFinishes() {
        // Key 3 opens the sign-up page.
        Webview_activity page = open(3);
        WebViewClient client = shadowOf(page.wb).getWebViewClient();
        client.onPageFinished(page.wb, "https://digitizeindia.gov.in/signup");
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // True means the activity dealt with the link itself, by loading it into the same WebView
        // and showing the bar again.
        assertTrue(client.shouldOverrideUrlLoading(page.wb, "https://digitizeindia.gov.in/signin"));
        assertEquals("https://digitizeindia.gov.in/signin", shadowOf(page.wb).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());

        client.onPageFinished(page.wb, "https://digitizeindia.gov.in/signin");
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }

    @Test
    public void backStepsThroughTheHistoryThenLeaves() {
        Webview_activity page = open(4);
        shadowOf(page.wb).getWebViewClient().shouldOverrideUrlLoading(page.wb, "https://digitizeindia.gov.in/signup");
        // Robolectric's WebView fetches nothing: each page is put in the history as if it loaded.
        shadowOf(page.wb).pushEntryToHistory("https://digitizeindia.gov.in/how-it-works");
        shadowOf(page.wb).pushEntryToHistory("https://digitizeindia.gov.in/signup");

        back(page);
        // The first Back steps the WebView back instead of closing the screen.
        assertEquals("https://digitizeindia.gov.in/how-it-works", page.wb.getUrl());
        assertFalse(page.isFinishing());

        back(page);
        // With no earlier history entry left, Back finishes the activity.
        assertTrue(page.isFinishing());
    }
}
