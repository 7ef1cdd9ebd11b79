/* Stand-in for the MoPub SDK, an ad service: it fills every request. */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner view. */
public class MoPubView extends FrameLayout {
    private String adUnitId;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Does nothing, while the SDK requests and shows a banner.
     */
    public void loadAd() {
    }
}
