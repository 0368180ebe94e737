/*
 * Checks five permissions through small helper methods and, in onCreate, asks for all five at once
 * if any one of them is missing. The request uses code 1, and nothing in the class reads the
 * answer. The allow button shows the interstitial and, on close or failure, opens the camera
 * screen 100 ms later.
 */
package com.prinovan.girlsccall.prinovan_morningCall;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.prinovan.girlsccall.R;

import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.AdContainerHelper;
import defpackage.AdCallback;

/**
 * Permission prompt screen. The allow button always leads on to prinovan_Camera_Activity after the
 * interstitial, whatever the user answered.
 */
public class prinovan_Check_Activity extends BaseActivity {
    public Button allowButton;
    public AdContainerHelper adManager;
    public InterstitialAdHelper interstitialAd;
    /**
     * Each has* helper compares checkSelfPermission for one permission with PERMISSION_GRANTED and
     * returns false for any other state.
     */
    public final boolean hasInternetPermission() {
        return checkSelfPermission(android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
    public final boolean hasAccessNetworkStatePermission() {
        return checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }
    public final boolean hasChangeNetworkStatePermission() {
        return checkSelfPermission(android.Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }
    public final boolean hasBluetoothPermission() {
        return checkSelfPermission(android.Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }
    public final boolean hasCapturePermission() {
        return checkSelfPermission(android.Manifest.permission.CAPTURE_VIDEO_OUTPUT) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestRequiredPermissions() {
        // A single missing permission is enough to request the whole set of five, including those
        // already granted.
        if (!hasInternetPermission() || !hasAccessNetworkStatePermission() || !hasChangeNetworkStatePermission() || !hasBluetoothPermission() || !hasCapturePermission()) {
            // Request code 1 differs from the 100 used by the camera and microphone screens; this
            // class has no onRequestPermissionsResult override.
            requestPermissions(new String[]{android.Manifest.permission.CHANGE_NETWORK_STATE, android.Manifest.permission.BLUETOOTH, android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.CAPTURE_VIDEO_OUTPUT}, 1);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcheck);
        adManager = new AdContainerHelper(this);
        adManager.attachTo(findViewById(R.id.ad_view_container));
        adManager.load();
        interstitialAd = new InterstitialAdHelper(this);

        // Runs on every creation of the activity, before the allow button is wired, so the dialog
        // can appear as soon as the screen opens.
        requestRequiredPermissions();

        allowButton = findViewById(R.id.btn_allow);

        // Navigation here does not depend on whether any of the five permissions was granted.
        allowButton.setOnClickListener(view-> interstitialAd.show(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openActivity(prinovan_Check_Activity.this, prinovan_Camera_Activity.class, true);
                    }

                }, 100L);
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                // Failure falls into onAdClosed, so the camera screen opens even when no ad is
                // shown.
                onAdClosed();
            }
        }));


    }
}
