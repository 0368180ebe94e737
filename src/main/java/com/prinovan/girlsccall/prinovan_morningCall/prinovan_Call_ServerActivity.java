/*
 * Presents four image buttons that all lead to the same next screen, guid1, but only after an
 * interstitial ad step. onCreate first attaches and loads the AdContainerHelper in
 * ad_view_container. It then creates one InterstitialAdHelper, which all four buttons share. Each
 * click calls show with a fresh AdCallback, and when the ad closes, or fails and falls through to
 * the close path, navigation is posted 100 ms later.
 */
package com.prinovan.girlsccall.prinovan_morningCall;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_nightCall.guid1;

import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.AdContainerHelper;
import defpackage.AdCallback;

public class prinovan_Call_ServerActivity extends BaseActivity {
    /**
     * One instance, created in onCreate, serves all four buttons.
     */
    public InterstitialAdHelper interstitialAd;
    public AdContainerHelper adManager;

    public ImageView rmButton1;
    public ImageView rmButton2;
    public ImageView rmButton3;
    public ImageView rmButton4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcserver);
        adManager = new AdContainerHelper(this);
        adManager.attachTo(findViewById(R.id.ad_view_container));
        adManager.load();
        interstitialAd = new InterstitialAdHelper(this);
        rmButton1 = findViewById(R.id.rm1);
        // The lambda ignores which view was clicked; a new anonymous AdCallback is built per click
        // and reaches the activity through prinovan_Call_ServerActivity.this.
        rmButton1.setOnClickListener(view-> interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // new Handler() binds to the Looper of the thread running onAdClosed, and guid1 is
                // opened 100 ms later rather than inside the callback itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openActivity(prinovan_Call_ServerActivity.this, guid1.class, true);
                    }

                }, 100L);
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                // Routing failure into onAdClosed means a failed ad still reaches guid1 by the
                // same delayed path, with super.onAdClosed running after super.onAdFailed.
                onAdClosed();
            }
        }));
        // The listeners on all four buttons are identical, so a change to the destination or the
        // delay must be repeated in each one.
        rmButton2 = findViewById(R.id.rm2);
        rmButton2.setOnClickListener(view-> interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openActivity(prinovan_Call_ServerActivity.this, guid1.class, true);
                    }

                }, 100L);
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        }));
        // Third copy of the rm1 flow, with the same destination and delay.
        rmButton3 = findViewById(R.id.rm3);
        rmButton3.setOnClickListener(view-> interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openActivity(prinovan_Call_ServerActivity.this, guid1.class, true);
                    }

                }, 100L);
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        }));
        // Fourth copy; nothing about its destination or timing differs from the other three.
        rmButton4 = findViewById(R.id.rm4);
        rmButton4.setOnClickListener(view-> interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openActivity(prinovan_Call_ServerActivity.this, guid1.class, true);
                    }

                }, 100L);
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                onAdClosed();
            }
        }));
    }

}
