/*
 * Shows one page of a public web site in a WebView, chosen by the int "key" extra that
 * MainActivity sends, and loads a banner ad alongside it. myWebClient keeps every followed link
 * inside this WebView and switches progressBar: visible when a link is followed, gone when a page
 * finishes. Back steps through the WebView's history before leaving the activity.
 */
package alvoria.sk.digitizeindia;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Webview_activity extends AppCompatActivity {


    /**
     * Shared with the inner myWebClient, which shows and hides it as pages load.
     */
    ProgressBar progressBar;
    WebView wb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_activity);
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("d2550a3dde77531eb377c7767abb95903002f0a841e860419cf2994d7344ae6c")
                .addTestDevice("44CFCAF17725C80D607292AF3DD9B976") .build();
        mAdView.loadAd(adRequest);
        wb = findViewById(R.id.webview1);
        progressBar = findViewById(R.id.progressBar);


        // Set here and again in each key branch below; every call installs a new myWebClient of
        // the same kind.
        wb.setWebViewClient(new myWebClient());
        // A transparent background lets the layout behind the WebView show through until the
        // page paints.
        wb.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = wb.getSettings();
        // Uses a hardware layer on API 19 and above and a software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setSupportZoom(true);


        int key;
        // A missing extra defaults to 0, the home page. Keys map to pages as 0 home, 2 sign-in, 3
        // sign-up, 4 how it works, 5 about; any other value loads no page.
        key = getIntent().getIntExtra("key", 0);

        // Only keys 0 and 2 switch off the cache so the page is fetched fresh; keys 3 to 5 keep
        // the default cache mode.
        if (key == 0) {
            wb.setWebViewClient(new myWebClient());
            wb.getSettings().setJavaScriptEnabled(true);
            wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wb.loadUrl("https://digitizeindia.gov.in");
        }
        if (key == 2) {
            wb.setWebViewClient(new myWebClient());
            wb.getSettings().setJavaScriptEnabled(true);
            wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wb.loadUrl("https://digitizeindia.gov.in/signin");
        }
        if (key == 3) {
            wb.setWebViewClient(new myWebClient());
            wb.getSettings().setJavaScriptEnabled(true);
            wb.loadUrl("https://digitizeindia.gov.in/signup");
        }
        if (key == 4) {
            wb.setWebViewClient(new myWebClient());
            wb.getSettings().setJavaScriptEnabled(true);
            wb.loadUrl("https://digitizeindia.gov.in/how-it-works");
        }
        if (key == 5) {
            wb.setWebViewClient(new myWebClient());
            wb.getSettings().setJavaScriptEnabled(true);
            wb.loadUrl("https://digitizeindia.gov.in/about-dip");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
            wb.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Non-static inner class so it can reach the activity's progressBar.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The bar is shown only here, and loadUrl calls from onCreate do not pass through this
            // method, so a page's first load does not show the bar by this route.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            // Returning true after loading the URL in the same view keeps the navigation inside
            // the app instead of handing it to another app.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hides the bar whichever page finished, so back navigation and first loads also leave
            // it gone.
            progressBar.setVisibility(View.GONE);

        }


    }
  }
