/*
 * Shows the plan passed in the "plan" extra, marks feature rows with tick or cross images to
 * match, and leads on to country selection. An AdMob interstitial is requested on creation.
 * Tapping start shows it if it has loaded, and closing it opens select_country; otherwise
 * select_country opens at once.
 */
package secondline.sideliner.textme.textnow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class freeplan extends AppCompatActivity {
    TextView choose, start;
    ImageView fourcheck, fifthcheck, thirdcheck, secondcheck;
    RelativeLayout relativeLayout;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeplan);
                     //Admob
        mInterstitialAd = new InterstitialAd(this);
        // Uses the same interstitial unit as AdmobAds.
        mInterstitialAd.setAdUnitId(getString(R.string.intrestitial_id1));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Attached after loadAd, and replaced later by the start click handler.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), select_country.class);
                startActivity(intent);
            }
        });

        // choose_plan sets this to Free, Business or Standard.
        String plan = getIntent().getStringExtra("plan");

        choose = findViewById(R.id.choose);
        start = findViewById(R.id.start);
        fourcheck = findViewById(R.id.fourcheck);
        fifthcheck = findViewById(R.id.fifthcheck);
        thirdcheck = findViewById(R.id.thirdcheck);
        secondcheck = findViewById(R.id.secondcheck);

        //     =======Here We Set Up the On Click Listner ======================
        choose.setText(plan + " Plan");
        start.setText("Start " + plan + " Plan");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Admob
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(freeplan.this, select_country.class);
                    startActivity(intent);
                }
                // Installed right after show, replacing the onCreate listener; it opens
                // select_country the same way, so closing the ad still moves on.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(freeplan.this, select_country.class);
                        startActivity(intent);
                    }
                });

            }
        });


        // Only these three values change images: Business ticks the fourth row, Standard ticks the
        // fourth and fifth, Free crosses the second and third, and any other value keeps the
        // layout's defaults.
        if (plan.equals("Business")) {

            fourcheck.setImageResource(R.drawable.tick);
        }
        if (plan.equals("Standard")) {

            fourcheck.setImageResource(R.drawable.tick);
            fifthcheck.setImageResource(R.drawable.tick);
        }
        if (plan.equals("Free")) {
            thirdcheck.setImageResource(R.drawable.cross);
            secondcheck.setImageResource(R.drawable.cross);

        }

    }
}
