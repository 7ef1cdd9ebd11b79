/*
 * Adds one MoPub banner to a screen. handleBannerAds must run after setContentView, because it
 * looks up the container in the inflated layout.
 */
package secondline.sideliner.textme.textnow;

import android.app.Activity;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

/**
 * Puts MoPub ads on one screen. The screen's layout holds the banner container as "<screen>_banner".
 */
public class MoPubAdsHandlerBannerNdInterstitial {
    private Activity activity;
    private String screen;

    public MoPubAdsHandlerBannerNdInterstitial(Activity activity, String screen) {
        this.activity = activity;
        this.screen = screen;
    }

    public void handleBannerAds() {
        // getIdentifier returns 0 for a missing ID, and then container is null and addView throws;
        // for example, screen "choose_plan" needs R.id.choose_plan_banner.
        int containerId = activity.getResources().getIdentifier(screen + "_banner", "id", activity.getPackageName());
        ViewGroup container = activity.findViewById(containerId);
        MoPubView banner = new MoPubView(activity);
        banner.setAdUnitId(activity.getString(R.string.mopub_banner));
        container.addView(banner);
        banner.loadAd();
    }
}
