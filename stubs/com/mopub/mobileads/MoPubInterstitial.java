/* Stand-in for the MoPub SDK, an ad service: it fills every request. */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    /**
     * Ignores both arguments, while the SDK uses the unit for its requests.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the load a second later on the main thread, unless the ad is destroyed by then. */
    public void load() {
        // Always fills after one second, while the SDK requests over the network and may call
        // onInterstitialFailed, for example with NO_FILL.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                ready = true;
                listener.onInterstitialLoaded(this);
            }
        }, 1000);
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad, which the user dismisses at once; it is then used up. */
    public void show() {
        if (ready) {
            ready = false;
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
