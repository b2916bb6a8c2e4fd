/*
 * Runs the home screen under Robolectric and checks its title and buttons, which page each tap
 * opens, how the interstitial sits between a tap and its page, and the exit prompt on Back. A tap
 * is judged by the intent that home starts: its "key" extra is read, and that same intent then
 * builds Webview_activity so the URL and settings can be checked. The interstitial loads only when
 * the main looper runs its queue, so tests tap before and after idle() to cover both cases.
 */
package alvoria.sk.digitizeindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel by index with WORDS, KEYS and PAGES; for example, index 1 is btnsignin, labelled
     * "Sign in", sending key 2 and opening SITE + "/signin".
     */
    static final int[] BUTTONS = {R.id.btnHome, R.id.btnsignin, R.id.btnsignup, R.id.btnworks, R.id.btnaboutdip};
    static final String[] WORDS = {"Home", "Sign in", "Sign up", "How it works", "About DIP"};
    /**
     * Key 1 is absent; Webview_activityTest shows that key 1 loads no page.
     */
    static final int[] KEYS = {0, 2, 3, 4, 5};
    static final String SITE = "https://digitizeindia.gov.in";
    static final String[] PAGES = {SITE, SITE + "/signin", SITE + "/signup", SITE + "/how-it-works", SITE + "/about-dip"};

    /**
     * The cast fails with ClassCastException if the manifest's launcher is ever an activity other
     * than MainActivity.
     */
    static MainActivity launch() throws Exception {
        return (MainActivity) StartApp.launch().setup().get();
    }

    /**
     * Starts home as launch() does, but stops before the main thread idles, so no interstitial has
     * loaded yet.
     */
    static MainActivity launchWhileTheAdLoads() throws Exception {
        return (MainActivity) StartApp.launch().create().start().resume().get();
    }

    /** The key of the page screen that home has just started, or null when it started none. */
    static Integer startedKey(MainActivity home) {
        // Robolectric removes the intent from its queue here, so each start is seen once and a
        // second call returns null.
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(Webview_activity.class.getName(), next.getComponent().getClassName());
        // A missing extra gives null, not the default 0, because 0 is the Home button's real key.
        return next.hasExtra("key") ? next.getIntExtra("key", 0) : null;
    }

    static void idle() {
        // Runs the queued main-thread tasks: this is where an interstitial load completes and
        // where its close callback, and so the page start, happens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheHomeScreenWithItsButtonsAndBanner() throws Exception {
        MainActivity home = launch();

        assertEquals("Digitize India", home.getSupportActionBar().getTitle());
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(WORDS[i], ((Button) home.findViewById(BUTTONS[i])).getText().toString());
        }
        // A non-null request shows that home called loadAd on the banner.
        assertNotNull(((AdView) home.findViewById(R.id.adView)).getAdRequest());
    }

    @Test
    public void eachButtonOpensItsPageWithOrWithoutAnAd() throws Exception {
        MainActivity home = launchWhileTheAdLoads();
        // No ad has loaded yet, so every tap must start its page at once.
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            assertEquals(Integer.valueOf(KEYS[i]), startedKey(home));
        }

        idle();
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            // The tap only showed the ad. This idle runs the close callback that starts the page,
            // and also the reload that closing asks for, so the next pass again finds an ad ready.
            idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(KEYS[i], next.getIntExtra("key", -1));

            WebView page = Robolectric.buildActivity(Webview_activity.class, next).setup().get().wb;
            assertEquals(PAGES[i], shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getJavaScriptEnabled());
            // Only keys 0 and 2 (Home and Sign in) must use LOAD_NO_CACHE; keys 3 to 5 must use
            // some other mode.
            assertEquals(KEYS[i] <= 2, page.getSettings().getCacheMode() == WebSettings.LOAD_NO_CACHE);
        }
    }

    @Test
    public void theInterstitialShowsOnceLoadedAndThenOpensThePage() throws Exception {
        MainActivity home = launchWhileTheAdLoads();
        assertFalse(home.interstitialAd.isLoaded());
        home.works.performClick();
        assertEquals(Integer.valueOf(4), startedKey(home));

        idle();
        assertTrue(home.interstitialAd.isLoaded());
        home.signup.performClick();
        // With an ad loaded, the tap shows it and starts nothing until the close callback runs.
        assertNull(startedKey(home));
        idle();
        assertEquals(Integer.valueOf(3), startedKey(home));

        // Closing the ad requested the next one, and a later tap shows it.
        assertTrue(home.interstitialAd.isLoaded());
        home.aboutdip.performClick();
        assertNull(startedKey(home));
        idle();
        assertEquals(Integer.valueOf(5), startedKey(home));
    }

    @Test
    public void backAsksBeforeExitAndNoKeepsTheApp() throws Exception {
        MainActivity home = launch();
        // Sends the key down and then up, as a real Back press does.
        Webview_activityTest.back(home);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit application?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.onBackPressed();
        // Back must not dismiss the prompt, so only its buttons can close it.
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button handler posts the dismiss, so the queue has to run before the dialog
        // is closed.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
