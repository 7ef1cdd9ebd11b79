/* Stand-in for the AdMob SDK, an ad service: it fills every request. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Full width. */
    public static final AdSize SMART_BANNER = new AdSize(-1);
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width, while the SDK also computes a height.
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
