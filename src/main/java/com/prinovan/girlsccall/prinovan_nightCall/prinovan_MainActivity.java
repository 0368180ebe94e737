/*
 * Lets the user pick one of three options and then, after an interstitial, opens
 * prinovan_Call_ServerActivity. The three layouts behave as one radio group. Each click marks its
 * own background as selected, clears the other two and enables the start button. The start button
 * begins disabled, so nothing proceeds before a choice. A connectivity check at creation can show
 * a dialog whose OK button closes the activity, and onDestroy dismisses that dialog if it is still
 * up.
 */
package com.prinovan.girlsccall.prinovan_nightCall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Call_ServerActivity;

import defpackage.AdCallback;
import defpackage.AdContainerHelper;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.NetworkUtils;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class prinovan_MainActivity extends BaseActivity {

    public Dialog networkDialog, pendingDialog;
    // These three layouts act together as a single-choice group through their click handlers
    // below.
    public LinearLayout maleLayout, allLayout, femaleLayout;  // Radio buttons
    public Button startButton;
    public InterstitialAdHelper interstitialAd;
    public BannerAdHelper bannerAd;
    public AdContainerHelper nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The native and banner ads load at once. The interstitial waits for the start click.
        nativeAd = new AdContainerHelper(this);
        nativeAd.attachTo(findViewById(R.id.ad_view_container));
        nativeAd.load();
        bannerAd = new BannerAdHelper(this);
        bannerAd.load(findViewById(R.id.banner_ad_bottom), BannerSize.SMART_BANNER);
        interstitialAd = new InterstitialAdHelper(this);

        // The check runs once, at creation, and the rest of the screen is still built behind the
        // dialog.
        if (!NetworkUtils.isConnected(this)) {
            showNetworkErrorDialog();
        }

        startButton = findViewById(R.id.btn_start_match);
        // The button stays disabled until one of the three options is clicked. Each option handler
        // re-enables it and swaps in the active background.
        startButton.setEnabled(false);

        maleLayout = findViewById(R.id.ll_male);
        allLayout = findViewById(R.id.ll_all);
        femaleLayout = findViewById(R.id.btn_female);

        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is kept only in these backgrounds. The start click does not read
                // which option was picked.
                maleLayout.setBackgroundResource(R.drawable.ic_select);
                allLayout.setBackgroundResource(R.drawable.unselect);
                femaleLayout.setBackgroundResource(R.drawable.unselect);
                startButton.setEnabled(true);
                startButton.setBackgroundResource(R.drawable.btn1);
            }
        });
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleLayout.setBackgroundResource(R.drawable.unselect);
                allLayout.setBackgroundResource(R.drawable.ic_select);
                femaleLayout.setBackgroundResource(R.drawable.unselect);
                startButton.setEnabled(true);
                startButton.setBackgroundResource(R.drawable.btn1);
            }
        });
        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleLayout.setBackgroundResource(R.drawable.unselect);
                allLayout.setBackgroundResource(R.drawable.unselect);
                femaleLayout.setBackgroundResource(R.drawable.ic_select);
                startButton.setEnabled(true);
                startButton.setBackgroundResource(R.drawable.btn1);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // onAdFailed forwards to onAdClosed, so the next screen opens whether or not an ad
                // was shown.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {

                        super.onAdClosed();
                        // The navigation runs 100 ms after the ad callback, posted on a Handler
                        // created at this point.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Navigator.openActivity(prinovan_MainActivity.this, prinovan_Call_ServerActivity.class, true);
                            }
                        }, 100);

                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });

            }
        });

    }

    // Any dialog already showing is dismissed and replaced, so two never stack. Because the dialog
    // is cancelable, back dismisses it without finishing the activity, while OK finishes the
    // activity. The isFinishing check skips show() when the activity is already closing, because a
    // dialog cannot be attached to a finishing activity's window.
    public final void showNetworkErrorDialog() {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
            networkDialog = null;
        }
        networkDialog = new Dialog(this, R.style.Transparent);
        networkDialog.setContentView(R.layout.networkdilog);
        networkDialog.setCancelable(true);
        networkDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!isFinishing()) {
            networkDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing a still-showing dialog before super.onDestroy keeps its window from outliving
        // the activity.
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
            networkDialog = null;
        }
        super.onDestroy();
    }
}
