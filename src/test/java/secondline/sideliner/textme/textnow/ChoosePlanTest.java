package secondline.sideliner.textme.textnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.facebook.ads.AudienceNetworkAds;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChoosePlanTest {

    /** Starts the activity the launcher intent resolves to, as Android does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void openingTheAppShowsThePlansAndItsAds() throws Exception {
        choose_plan activity = (choose_plan) launch().get();
        assertNotNull(activity.getSupportActionBar());
        for (int id : new int[]{R.id.free, R.id.business, R.id.standard}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        assertTrue(AudienceNetworkAds.isInitialized(activity));
        ViewGroup banner = activity.findViewById(R.id.choose_plan_banner);
        assertEquals(activity.getString(R.string.mopub_banner), ((MoPubView) banner.getChildAt(0)).getAdUnitId());

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(activity.mopubInterstitial.isReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertTrue(activity.mopubInterstitial.isReady());
        // The Facebook interstitial was shown at once, dismissed and destroyed.
        Field facebook = choose_plan.class.getDeclaredField("interstitialAd");
        facebook.setAccessible(true);
        assertNull(facebook.get(activity));
    }
}
