/*
 * Places Google Mobile Ads banners into a given RelativeLayout and loads an interstitial that can
 * be shown later. One constructor only starts loading the interstitial. The other adds a banner at
 * once, picking its unit id from a type number and sizing it to the screen width. The interstitial
 * field is static, so all instances share the one loaded last, and Show acts on it. The static
 * banner counter is also shared, so ShowBanner calls across all instances alternate between two
 * unit ids.
 */
package secondline.sideliner.textme.textnow;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {


    /**
     * Shared by all instances and only ever incremented; its parity picks the unit id in
     * ShowBanner, for example 0 gives banner_id1 and 1 gives banner_id2.
     */
    public static int bannerCount;
    private RelativeLayout mBannerView;
    private Context mcontext;
    private AdView adView;
    private static InterstitialAd interstitialAd;


    /**
     * Starts loading an interstitial only; no banner container is set here, so the banner methods
     * need the other constructor.
     */
    public AdmobAds(Activity context) {
        mcontext = context;
        RandomizeInterestitial();
    }

    /**
     * Adds and loads an adaptive banner straight away; BannerType goes unchanged to
     * Adaptive_banner, where the values 1 to 4 each pick a unit id.
     */
    public AdmobAds(Activity c, RelativeLayout bannerView, int BannerType) {
        mcontext = c;
        mBannerView = bannerView;
        Adaptive_banner(BannerType);
    }

    private void ShowBanner(AdSize adSize) {
        adView = new AdView(mcontext);
        adView.setAdSize(adSize);
        // Alternate between the two banner units on each call
        if (bannerCount % 2 == 0) {
            adView.setAdUnitId(mcontext.getString(R.string.banner_id1));
            bannerCount++;
        } else {
            adView.setAdUnitId(mcontext.getString(R.string.banner_id2));
            bannerCount++;
        }
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called; the container is made visible and
        // centred only once a load succeeds, and a failure leaves it as it was.
        final AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setGravity(Gravity.CENTER_HORIZONTAL);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        };
        adView.setAdListener(listener);
        // Clearing first leaves a single banner in the container when this is called again.
        mBannerView.removeAllViews();
        mBannerView.addView(adView);
    }


    public void AdmobAdsInterstitialAd() {
        interstitialAd = new InterstitialAd(mcontext);
        interstitialAd.setAdUnitId(mcontext.getString(R.string.intrestitial_id1));
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }

            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int errorCode) {
            }
        });

        interstitialAd.loadAd(adRequest);
    }


    /**
     * Does nothing until the shared interstitial has loaded; some instance must have run
     * AdmobAdsInterstitialAd first so the static field is set.
     */
    public void Show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    public void RandomizeBanner() {
        ShowBanner(AdSize.SMART_BANNER);
    }

    public void RandomizeInterestitial() {
        AdmobAdsInterstitialAd();
    }


    /**
     * Unlike ShowBanner, this appends to the container without clearing it and leaves its
     * visibility alone; the size is set later in loadBanner.
     */
    public void Adaptive_banner(int banner) {
        adView = new AdView(mcontext);
        if (banner == 1) {
            adView.setAdUnitId(mcontext.getString(R.string.banner_id1));
        }
        if (banner == 2) {
            adView.setAdUnitId(mcontext.getString(R.string.banner_id2));
        }
        if (banner == 3) {
            adView.setAdUnitId(mcontext.getString(R.string.banner_id3));
        }
        if (banner == 4) {
            adView.setAdUnitId(mcontext.getString(R.string.banner_id4));
        }
        mBannerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        final AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // The cast holds because both constructors take an Activity.
        Display display = ((Activity) mcontext).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to density-independent pixels for the adaptive size, for
        // example 1080 px at density 3.0 gives a 360 dp wide banner.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mcontext, adWidth);
    }
}
