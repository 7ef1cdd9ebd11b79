/*
 * Offers three plan choices and passes the chosen one to the freeplan screen, with ads around the
 * choice. On creation it starts a MoPub banner through the handler and preloads a MoPub
 * interstitial. It also shows a progress dialog while an Audience Network interstitial loads,
 * shows that ad as soon as it loads, and dismisses the dialog on load or error. A plan tap stores
 * the plan name in a field, then either shows the MoPub interstitial, whose dismissal opens
 * freeplan, or opens freeplan directly.
 */
package secondline.sideliner.textme.textnow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.EnumSet;

/**
 * Both listener interfaces declare onInterstitialDismissed; the two versions live side by side as
 * overloads told apart by parameter type, MoPubInterstitial or Ad.
 */
public class choose_plan extends AppCompatActivity implements InterstitialAdListener, MoPubInterstitial.InterstitialAdListener {
    ImageView free;
    ImageView business;
    ImageView standard;
    RelativeLayout relativeLayout;
    private ProgressDialog dialog;
    private InterstitialAd interstitialAd;
    MoPubAdsHandlerBannerNdInterstitial adsHandler;
    /**
     * Overwritten by each tap before any ad shows, and read back in the MoPub dismissal callback.
     */
    String plan = "Free";

    MoPubInterstitial mopubInterstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_plan);

        // Audience Network is initialized before loadBigAds makes its first request.
        AudienceNetworkInitializeHelper.initialize(getApplicationContext());
        adsHandler=new MoPubAdsHandlerBannerNdInterstitial(choose_plan.this,"choose_plan");
        adsHandler.handleBannerAds();

        mopubInterstitial=new MoPubInterstitial(choose_plan.this,getString(R.string.mobpubinter));
        mopubInterstitial.setInterstitialAdListener(this);
        // Loaded early so it may be ready by the time a plan is tapped.
        mopubInterstitial.load();

        dialog = new ProgressDialog(choose_plan.this);


        dialog.setMessage("Loading...");
        // Stays up until the Audience Network interstitial reports either a load or an error.
        dialog.show();
        loadBigAds();


        free = findViewById(R.id.free);
        business = findViewById(R.id.business);
        standard = findViewById(R.id.standard);


        free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plan = "Free";
                dialog(plan);

            }
        });

        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plan = "Business";
                dialog(plan);
            }
        });

        standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                plan = "Standard";
                dialog(plan);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the MoPub interstitial; the Audience Network one is destroyed only when it is
        // dismissed.
        mopubInterstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    /**
     * Opening freeplan here means the next screen appears only after the user closes the ad; the
     * plan field holds the last tapped choice.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        Intent intent = new Intent(getApplicationContext(), freeplan.class);
        intent.putExtra("plan", plan);
        startActivity(intent);

    }
    /**
     * Both branches end in freeplan with the same extra; the ad branch just defers that to
     * onInterstitialDismissed.
     */
    public void dialog(String plan) {

        if (mopubInterstitial.isReady()){
            mopubInterstitial.show();
        }else{
            Intent intent = new Intent(getApplicationContext(), freeplan.class);
            intent.putExtra("plan", plan);
            startActivity(intent);
        }

    }

    public void loadBigAds() {

        // Any earlier ad is destroyed before a new one replaces it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial_key));
        interstitialAd.setAdListener(this);
        // Asks for the ad's video assets to be cached along with it.
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        interstitialAd.destroy();
        interstitialAd = null;

    }

    public void showBig() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

    }
    @Override
    public void onError(Ad ad, AdError adError) {
        // Events are matched against the current ad, so callbacks from a replaced one do not touch
        // the dialog.
        if (ad == interstitialAd) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad as soon as it loads, not in response to a user action.
        if (ad == interstitialAd) {
            dialog.dismiss();
            showBig();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
