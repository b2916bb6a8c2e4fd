// Stand-in for the ad SDK's InterstitialAd, which no registry here serves. Nothing is fetched or
// shown: a load completes later on the main thread, and showing a loaded ad uses it up and then
// reports it closed, on the main thread too.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is dropped and loadAd works without it, unlike the SDK, which throws if loadAd comes
     * before an ad unit ID is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainThread.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            mainThread.post(() -> listener.onAdClosed());
        }
    }
}
