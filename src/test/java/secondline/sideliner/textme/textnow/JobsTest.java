/*
 * Robolectric tests that use the app's screens and ad helpers as a user would. The ad SDK classes
 * here report each load on the main looper one second after the request. Each test therefore acts
 * once before waitForAds, while the ads are still loading, and once after, when they are ready.
 * Started screens are read in order through nextStarted.
 */
package secondline.sideliner.textme.textnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** One test a job of the app, in the order of the jobs list. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitForAds() {
        // Runs main-looper tasks that fall due within one second of virtual time, which is exactly
        // the delay the ad classes wait before they report a load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent nextStarted() {
        // Takes the oldest started intent not yet read, or null when none is left, so a null shows
        // that no extra screen was opened.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity that the launcher intent resolves to, as Android does. */
    private choose_plan launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, so the ads and
        // dialogs that onCreate starts exist before the asserts.
        return (choose_plan) Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }

    private freeplan open(String plan) {
        Intent intent = new Intent(app, freeplan.class).putExtra("plan", plan);
        return Robolectric.buildActivity(freeplan.class, intent).setup().get();
    }

    @Test
    public void openingTheAppShowsThePlansAndItsAds() throws Exception {
        choose_plan activity = launch();
        assertNotNull(activity.getSupportActionBar());
        for (int id : new int[]{R.id.free, R.id.business, R.id.standard}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        // AudienceNetworkAds keeps this as a static flag that ignores the context, so the assert
        // only shows that initialize ran somewhere in the process.
        assertTrue(AudienceNetworkAds.isInitialized(activity));
        ViewGroup banner = activity.findViewById(R.id.choose_plan_banner);
        assertEquals(activity.getString(R.string.mopub_banner), ((MoPubView) banner.getChildAt(0)).getAdUnitId());

        // The latest dialog is expected to be the one opened while the ads load, and it must close
        // once the interstitials report loaded a second later.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitForAds();
        assertFalse(loading.isShowing());
        assertTrue(activity.mopubInterstitial.isReady());
        // The Facebook interstitial was shown at once, dismissed and destroyed.
        Field facebook = choose_plan.class.getDeclaredField("interstitialAd");
        // The field is private, so setAccessible lets the test read it; null means the activity
        // has let go of the ad.
        facebook.setAccessible(true);
        assertNull(facebook.get(activity));
    }

    @Test
    public void pickingAPlanOpensItsPageAfterTheReadyInterstitial() throws Exception {
        choose_plan activity = launch();
        String[] plans = {"Free", "Business", "Standard"};
        int[] buttons = {R.id.free, R.id.business, R.id.standard};
        for (int i = 0; i < 3; i++) {
            // Before waitForAds no interstitial is ready, so each click must open freeplan at once
            // with its plan name.
            activity.findViewById(buttons[i]).performClick();
            Intent page = nextStarted();
            assertEquals(freeplan.class.getName(), page.getComponent().getClassName());
            assertEquals(plans[i], page.getStringExtra("plan"));
        }

        waitForAds();
        // The MoPub interstitial is now ready, so the click shows it; it is dismissed at once and
        // used up, and the page must open exactly once.
        activity.findViewById(R.id.standard).performClick();
        assertFalse(activity.mopubInterstitial.isReady());
        assertEquals("Standard", nextStarted().getStringExtra("plan"));
        assertNull(nextStarted());
    }

    @Test
    public void thePlanPageTicksAndCrossesThePlansFeatures() {
        // The second to fifth features of each plan: t for tick, x for cross.
        String[][] plans = {{"Free", "xxxx"}, {"Business", "tttx"}, {"Standard", "tttt"}};
        for (String[] plan : plans) {
            freeplan page = open(plan[0]);
            assertEquals(plan[0] + " Plan", page.choose.getText().toString());
            assertEquals("Start " + plan[0] + " Plan", page.start.getText().toString());
            ImageView[] checks = {page.secondcheck, page.thirdcheck, page.fourcheck, page.fifthcheck};
            for (int i = 0; i < 4; i++) {
                // For Business, "tttx" has 'x' at index 3, so fifthcheck must show
                // R.drawable.cross.
                int art = plan[1].charAt(i) == 't' ? R.drawable.tick : R.drawable.cross;
                // getCreatedFromResId gives the resource the drawable was made from, and a failure
                // message such as "Business 3" names the check that failed.
                assertEquals(plan[0] + " " + i, art, shadowOf(checks[i].getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void startOpensSelectCountryOnceThroughTheInterstitialWhenLoaded() {
        freeplan page = open("Business");
        page.start.performClick();
        assertEquals(select_country.class.getName(), nextStarted().getComponent().getClassName());

        waitForAds();
        assertTrue(page.mInterstitialAd.isLoaded());
        // Now the AdMob interstitial is loaded, so the click shows it and it closes at once;
        // select_country must then open exactly once, and the ad is used up.
        page.start.performClick();
        assertFalse(page.mInterstitialAd.isLoaded());
        assertEquals(select_country.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void selectCountryListsCountriesOneOfWhichIsPicked() {
        Intent intent = new Intent(app, select_country.class);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        select_country screen = Robolectric.buildActivity(select_country.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(list.getCount() > 200);
        list.performItemClick(null, 5, 5);
        assertEquals(5, list.getCheckedItemPosition());
    }

    @Test
    public void admobInterstitialIsShownOnlyOnceLoaded() throws Exception {
        AdmobAds ads = new AdmobAds(open("Free"));
        Field field = AdmobAds.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        // interstitialAd is a static field, so it is read with a null receiver, and all AdmobAds
        // instances share the same ad object.
        InterstitialAd ad = (InterstitialAd) field.get(null);
        // This Show comes before the load finishes, so it must not use the ad up; after waitForAds
        // the ad is loaded, and the second Show consumes it.
        ads.Show();
        waitForAds();
        assertTrue(ad.isLoaded());
        ads.Show();
        assertFalse(ad.isLoaded());
    }

    @Test
    public void admobAdaptiveBannerTakesItsUnitAndTheScreenWidthInDp() {
        Activity activity = open("Free");
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setWidth(1080);
        // 1080 px at density 2.75 is 392.7 dp, and the banner width must be that value truncated
        // to 392.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setDensity(2.75f);
        int[] units = {R.string.banner_id1, R.string.banner_id2, R.string.banner_id3, R.string.banner_id4};
        for (int type = 1; type <= 4; type++) {
            RelativeLayout container = new RelativeLayout(activity);
            new AdmobAds(activity, container, type);
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(activity.getString(units[type - 1]), banner.getAdUnitId());
            assertEquals(392, banner.getAdSize().getWidth());
        }
    }

    @Test
    public void admobRandomizedBannersAlternateInOneContainerShownOnceLoaded() {
        Activity activity = open("Free");
        RelativeLayout container = new RelativeLayout(activity);
        container.setVisibility(View.GONE);
        // bannerCount is static and shared across instances, so zeroing it makes the first
        // RandomizeBanner pick banner_id1 whatever earlier tests did.
        AdmobAds.bannerCount = 0;
        new AdmobAds(activity, container, 3).RandomizeBanner();
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals(activity.getString(R.string.banner_id1), banner.getAdUnitId());
        // The container stays hidden until the banner reports its load one second later, and then
        // it must become visible.
        assertEquals(View.GONE, container.getVisibility());
        waitForAds();
        assertEquals(View.VISIBLE, container.getVisibility());

        // A new instance continues the shared count: 1 gives banner_id2 and 2 gives banner_id1
        // again, and the old banner is removed so that only one child remains.
        AdmobAds ads = new AdmobAds(activity, container, 3);
        ads.RandomizeBanner();
        assertEquals(activity.getString(R.string.banner_id2), ((AdView) container.getChildAt(0)).getAdUnitId());
        ads.RandomizeBanner();
        assertEquals(1, container.getChildCount());
        assertEquals(activity.getString(R.string.banner_id1), ((AdView) container.getChildAt(0)).getAdUnitId());
    }
}
