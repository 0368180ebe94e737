/*
 * Works like the camera step, but splits the roles across two views: btn_permission takes the tap,
 * while id_img_tick shows the ic_check tick. Tapping calls checkMicrophonePermission, which
 * requests RECORD_AUDIO with code 100 or, if it is already held, just shows the tick. Continue is
 * enabled both by the check at the end of onCreate and by onRequestPermissionsResult, and these
 * two paths apply the same tick, enabled state and btn1 background.
 */
package com.prinovan.girlsccall.prinovan_morningCall;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.prinovan.girlsccall.R;

import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.BannerAdHelper;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.AdContainerHelper;
import defpackage.AdCallback;

/**
 * Microphone permission step. Continue stays disabled until RECORD_AUDIO is granted, then leads to
 * prinovan_Storage_Activity after the interstitial.
 */
public class prinovan_Micro_Phone_Activity extends BaseActivity {
    /**
     * Receives the tap only; its own image is never changed.
     */
    public ImageView permissionView;
    /**
     * Separate tick indicator, set to ic_check whenever RECORD_AUDIO is found granted.
     */
    public ImageView tickImageView;
    public Button continueButton;
    public AdContainerHelper adManager;
    public BannerAdHelper bottomBannerAd;
    public InterstitialAdHelper interstitialAd;

    /**
     * Request code 100 is also used by the camera screen, but each activity receives only its own
     * results.
     */
    public final void checkMicrophonePermission() {
        // Any state other than DENIED skips the dialog and shows the tick.
        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            // Only the tick changes in this branch; continue keeps whatever state onCreate or the
            // result callback gave it.
            tickImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
        }
    }

    /**
     * Static forwarder used by the click listener.
     */
    public static void handleMicrophonePermissionClick(prinovan_Micro_Phone_Activity activity) {
        activity.checkMicrophonePermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcmicrophone);
        adManager = new AdContainerHelper(this);
        adManager.attachTo(findViewById(R.id.ad_view_container));
        adManager.load();
        bottomBannerAd = new BannerAdHelper(this);
        bottomBannerAd.load(findViewById(R.id.banner_ad_bottom), BannerSize.SMART_BANNER);
        interstitialAd = new InterstitialAdHelper(this);
        permissionView = findViewById(R.id.btn_permission);
        tickImageView = findViewById(R.id.id_img_tick);
        permissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 the runtime permission calls are absent, so the tap is ignored
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    prinovan_Micro_Phone_Activity.handleMicrophonePermissionClick(prinovan_Micro_Phone_Activity.this);
                }
            }
        });

        continueButton = findViewById(R.id.btn_continue);
        // Disabled first so that only the permission checks below can enable it.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Navigation waits 100 ms after the ad callback, posted through a Handler
                        // on the calling thread's Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Navigator.openActivity(prinovan_Micro_Phone_Activity.this, prinovan_Storage_Activity.class, true);
                            }

                        }, 100L);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // A failed ad takes the same path as a closed one, so the user still
                        // reaches prinovan_Storage_Activity.
                        onAdClosed();
                    }
                });
            }
        });

        // This handles entering with the permission already held, when onRequestPermissionsResult
        // will not be called.
        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            tickImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
            continueButton.setEnabled(true);
            continueButton.setBackgroundResource(R.drawable.btn1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 here matches this activity's own request in checkMicrophonePermission.
        if (requestCode == 100) {
            // An empty grantResults, as after an interrupted request, is reported as denied
            // through the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Confirms the live state before enabling continue, keeping this path in step with
                // the end of onCreate.
                if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    tickImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                    continueButton.setEnabled(true);
                    continueButton.setBackgroundResource(R.drawable.btn1);
                }
            } else {
                Toast.makeText(this, "MicroPhone permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
