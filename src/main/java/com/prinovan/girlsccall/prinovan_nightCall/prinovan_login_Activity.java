/*
 * Launch-style screen that starts an immediate in-app update check, then, on its start button,
 * shows an interstitial and routes the user by two stored flags. The button label changes to a
 * quick-start text when USER_REGISTERED is already set. updateManager is built in onCreate and is
 * also used by onActivityResult. The routing reads the preferences again after the ad, so it
 * follows the flags as they stand at click time, not at creation.
 */
package com.prinovan.girlsccall.prinovan_nightCall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Check_Activity;
import com.prinovan.girlsccall.register.prinovanUseroActivity;

import defpackage.AdCallback;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;
import defpackage.UpdateFlowMode;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

public class prinovan_login_Activity extends BaseActivity {

    public InAppUpdateManager updateManager;
    public InterstitialAdHelper interstitialAd;
    public TextView startButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 530 must match the request code passed to InAppUpdateManager.Builder below. A cancelled
        // update result calls checkForAppUpdate() again.
        if (requestCode == 530 && resultCode == RESULT_CANCELED) {
            updateManager.checkForAppUpdate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcpromo);

        // The label follows the flag only as it stands when the screen is created.
        boolean quickStart = Prefs.getBoolean(PrefKeys.USER_REGISTERED);
        startButton = findViewById(R.id.btn_start);
        if (quickStart) {
            startButton.setText("QUCIK START");
        }

        // The manager is tied to this activity with request code 530. Resume and IMMEDIATE mode
        // are both set before the first checkForAppUpdate call.
        updateManager = InAppUpdateManager.Builder(
                this,
                530);
        updateManager.resumeUpdates(true);
        updateManager.mode(
                UpdateFlowMode.IMMEDIATE);
        updateManager.checkForAppUpdate();

        interstitialAd = new InterstitialAdHelper(this);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onAdFailed forwards to onAdClosed, so the routing below runs whether or not an
                // ad was shown.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Routing is read 50 ms after the ad closes. An unregistered user goes to
                        // registration, a registered user without CHECK_COMPLETED goes to the
                        // check screen, and only when both flags are set does the user reach
                        // prinovan_Start_Activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!Prefs.getBoolean(PrefKeys.USER_REGISTERED))
                                    Navigator.openActivity(prinovan_login_Activity.this, prinovanUseroActivity.class, false);
                                else {
                                    if (!Prefs.getBoolean(PrefKeys.CHECK_COMPLETED))
                                        Navigator.openActivity(prinovan_login_Activity.this, prinovan_Check_Activity.class, false);
                                    else
                                        Navigator.openActivity(prinovan_login_Activity.this, prinovan_Start_Activity.class, false);
                                }
                            }
                        }, 50);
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

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
}
