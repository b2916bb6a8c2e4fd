/*
 * Shows a menu of five buttons, each opening Webview_activity with an int "key" extra that picks
 * the page to load, and puts a full-screen interstitial ad in front of each navigation when one is
 * ready. A click stores the button's view id in the shared field id, then either shows the ready
 * ad or starts the activity at once. When the ad is closed, its listener reads id to build the
 * same intent and then requests a new ad. loadad must run before any click, because every listener
 * reads interstitialAd.
 */
package alvoria.sk.digitizeindia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

     /**
      * Buttons map to key values in this order: home 0, signin 2, signup 3, works 4, aboutdip 5;
      * no button sends 1.
      */
     Button home,signin,signup,works,aboutdip;
    InterstitialAd interstitialAd;
    /**
     * View id of the last clicked button; onAdClosed switches on it, so each click must set it
     * before calling show.
     */
    int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The app id comes from a string resource and is set before either the banner or the
        // interstitial requests an ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("d2550a3dde77531eb377c7767abb95903002f0a841e860419cf2994d7344ae6c")
                .addTestDevice("44CFCAF17725C80D607292AF3DD9B976") .build();
        mAdView.loadAd(adRequest);


        // Runs before the click listeners are attached, so interstitialAd is non-null by the time
        // any button can be pressed.
        loadad();


        home=findViewById(R.id.btnHome);
        signin=findViewById(R.id.btnsignin);
        signup=findViewById(R.id.btnsignup);
        works=findViewById(R.id.btnworks);
        aboutdip=findViewById(R.id.btnaboutdip);


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=R.id.btnHome;
                // With no ad ready (still loading, failed, or already shown and not yet reloaded),
                // the page opens directly with the same key the close listener would send, so the
                // two key values must be kept in step.
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else{
                    Intent i_signin = new Intent(MainActivity.this, Webview_activity.class);
                    i_signin.putExtra("key", 0);
                    startActivity(i_signin);
                }
            }
        });

        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=R.id.btnsignin;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else{
                    Intent i_signin = new Intent(MainActivity.this, Webview_activity.class);
                    i_signin.putExtra("key", 2);
                    startActivity(i_signin);
                }
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=R.id.btnsignup;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else{
                    Intent i_signin = new Intent(MainActivity.this, Webview_activity.class);
                    i_signin.putExtra("key", 3);
                    startActivity(i_signin);
                }
            }
        });

        works.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=R.id.btnworks;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else{
                    Intent i_signin = new Intent(MainActivity.this, Webview_activity.class);
                    i_signin.putExtra("key", 4);
                    startActivity(i_signin);
                }
            }
        });

        aboutdip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id=R.id.btnaboutdip;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else{
                    Intent i_signin = new Intent(MainActivity.this, Webview_activity.class);
                    i_signin.putExtra("key", 5);
                    startActivity(i_signin);
                }
            }
        });

    }

    /**
     * Builds a new InterstitialAd, starts its first load and attaches the listener that reload
     * later relies on.
     */
    public void loadad()
    {
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen));
        AdRequest adRequest=new AdRequest.Builder()

                .addTestDevice("62CE454EFBF44A8CF0E4AA13DB5B9FF0") .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Navigation happens only on close, so the user reaches the page after dismissing
                // the ad; for example, clicking signup sets id to btnsignup, the ad shows, and on
                // close key 3 is sent.
                super.onAdClosed();
                Intent i_signin=new Intent(MainActivity.this, Webview_activity.class );
              // An id matching no case starts nothing but still falls through to reload.
              switch (id){

                  case R.id.btnHome:

                          i_signin.putExtra("key", 0);
                          startActivity(i_signin);

                      break;

                  case R.id.btnsignin:
                      i_signin.putExtra("key", 2);
                      startActivity(i_signin);
                      break;

                  case R.id.btnsignup:
                      i_signin.putExtra("key", 3);
                      startActivity(i_signin);
                      break;

                  case R.id.btnworks:
                      i_signin.putExtra("key", 4);
                      startActivity(i_signin);
                      break;

                  case R.id.btnaboutdip:
                      i_signin.putExtra("key", 5);
                      startActivity(i_signin);
                      break;
              }
                // An interstitial can be shown once per load, so a fresh request follows each
                // close; without it isLoaded stays false and every later click skips the ad.
                reload();

            }
        });
    }
    /**
     * Reuses the existing InterstitialAd and its listener, sending only a new request.
     */
    public void reload() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("62CE454EFBF44A8CF0E4AA13DB5B9FF0") .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back on the menu asks for confirmation instead of leaving at once; setCancelable(false)
        // means only one of the two buttons can dismiss the dialog.
        new AlertDialog.Builder(this).setMessage("Do you want to exit application?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // Choosing Yes ends the whole process rather than just this activity.
                        System.exit(0);
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No does nothing more, because the dialog closes on its own after a button
                    // press.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
    }
}
