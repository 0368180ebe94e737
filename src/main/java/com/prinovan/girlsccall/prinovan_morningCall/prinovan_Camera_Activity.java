/*
 * Tapping btn_camera_permission requests CAMERA through checkCameraPermission with request code
 * 100. Continue is enabled in two places: the check at the end of onCreate for a permission
 * already held, and onRequestPermissionsResult for a fresh grant. Both places apply the same tick
 * icon, enabled state and btn1 background, so a change to that look must be made in both. The ad
 * helpers are created in onCreate before the views are wired, and onAdFailed reuses the onAdClosed
 * navigation path.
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
 * Camera permission step. Continue stays disabled until CAMERA is granted, then leads to
 * prinovan_Micro_Phone_Activity after the interstitial.
 */
public class prinovan_Camera_Activity extends BaseActivity {
    /**
     * Tapped to request CAMERA and also reused to show the ic_check tick once the permission is
     * held.
     */
    public ImageView cameraPermissionView;
    public Button continueButton;

    public AdContainerHelper adManager;
    public BannerAdHelper bottomBannerAd;
    public InterstitialAdHelper interstitialAd;

    /**
     * Request code 100 must match the check in onRequestPermissionsResult.
     */
    public final void checkCameraPermission() {
        // Only a DENIED state opens the system dialog; an already granted permission goes straight
        // to the tick.
        if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 100);
        } else {
            // This branch swaps the icon only; continue is not enabled here and relies on onCreate
            // or onRequestPermissionsResult for that.
            cameraPermissionView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
        }
    }

    /**
     * Static entry point used by the click listener; it forwards to checkCameraPermission on the
     * given activity.
     */
    public static void handleCameraPermissionClick(prinovan_Camera_Activity activity) {
        activity.checkCameraPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcamera);
        adManager = new AdContainerHelper(this);
        adManager.attachTo(findViewById(R.id.ad_view_container));
        adManager.load();
        bottomBannerAd = new BannerAdHelper(this);
        bottomBannerAd.load(findViewById(R.id.banner_ad_bottom), BannerSize.SMART_BANNER);
        interstitialAd = new InterstitialAdHelper(this);
        cameraPermissionView = findViewById(R.id.btn_camera_permission);
        cameraPermissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The runtime permission calls on Activity exist from API 23, so below M a tap
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    prinovan_Camera_Activity.handleCameraPermissionClick(prinovan_Camera_Activity.this);
                }
            }
        });


        continueButton = findViewById(R.id.btn_continue);
        // Starts disabled so the permission step cannot be skipped; only a held CAMERA permission
        // re-enables it.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The 100 ms delay moves navigation out of the ad callback onto a Handler
                        // bound to the calling thread's Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Navigator.openActivity(prinovan_Camera_Activity.this, prinovan_Micro_Phone_Activity.class, true);
                            }

                        }, 100L);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        // A failed ad is treated like a closed one, so continue still reaches
                        // prinovan_Micro_Phone_Activity.
                        onAdClosed();
                    }
                });
            }
        });

        // This covers entering the screen with the permission already held, when no request result
        // will ever arrive.
        if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
            continueButton.setEnabled(true);
            continueButton.setBackgroundResource(R.drawable.btn1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code 100 passed in checkCameraPermission; results for any other code are
        // ignored.
        if (requestCode == 100) {
            // grantResults can be empty when the request is interrupted, and that case lands in
            // the denial toast rather than indexing an empty array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-reads the live permission state before enabling continue, mirroring the check
                // at the end of onCreate.
                if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                    continueButton.setEnabled(true);
                    continueButton.setBackgroundResource(R.drawable.btn1);
                }
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
