/* Stand-in for the Audience Network SDK, an ad service: it fills every request. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the load a second later on the main thread, unless the ad is destroyed by then. */
    public void loadAd(EnumSet<CacheFlag> flags) {
        // Always fills after one second, while the SDK requests over the network and may call
        // onError instead.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        }, 1000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the ad, which the user dismisses at once; it is then used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
