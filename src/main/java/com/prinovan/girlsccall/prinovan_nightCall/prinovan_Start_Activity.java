/*
 * Entry screen that initialises the SDK, runs six slow sliding image animations, asks for runtime
 * permissions and, after an interstitial, opens prinovan_MainActivity. onCreate fixes the order of
 * setup: the SDK before the layout, then the network check, the animations, the context field, the
 * ads and continue click, the permission check, and finally a reminder dialog posted one second
 * later. The context field must be set before checkPermissions, because every has...Permission
 * helper reads it. The reminder keeps appearing on each launch until its OK button stores
 * REMINDER_SHOWN, and both dialogs are kept in fields so onDestroy can dismiss them.
 */
package com.prinovan.girlsccall.prinovan_nightCall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinovan.girlsccall.R;

import defpackage.AdCallback;
import defpackage.AdContainerHelper;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.NetworkUtils;
import defpackage.PrefKeys;
import defpackage.Prefs;
import defpackage.SdkInitializer;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class prinovan_Start_Activity extends BaseActivity {
    public ImageView firstImageOne, firstImageTwo, secondImageOne, secondImageTwo,
            thirdImageOne, thirdImageTwo;
    // networkDialog holds the connectivity dialog and pendingDialog holds the reminder dialog, so
    // onDestroy can dismiss whichever is still showing.
    public Dialog networkDialog, pendingDialog;
    // Set to this activity in onCreate. Every permission helper calls checkSelfPermission on it,
    // so calling a helper before that assignment dereferences null.
    public Context context;
    public InterstitialAdHelper interstitialAd;
    public TextView continueText;
    public AdContainerHelper nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK setup runs before setContentView and before any ad helper is built.
        SdkInitializer.initialize(this);
        setContentView(R.layout.activity_vstart);
        if (!NetworkUtils.isConnected(this)) {
            showNetworkErrorDialog();
        }

        firstImageOne = findViewById(R.id.iv_one0);
        firstImageTwo = findViewById(R.id.iv_one1);
        secondImageOne = findViewById(R.id.iv_two0);
        secondImageTwo = findViewById(R.id.iv_two1);
        thirdImageOne = findViewById(R.id.iv_three0);
        thirdImageTwo = findViewById(R.id.iv_three1);
        // Offsets are multiples of each image's own width. This animation moves from -0.5 to 1.5
        // widths, a two-width shift to the right over 50 s at constant speed. animation1 makes the
        // same two-width shift, starting two widths further left, from -2.5 to -0.5.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,
                1.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(50000);
        TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.5f, Animation.RELATIVE_TO_SELF,
                -0.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.setDuration(50000);
        // animation2 and animation3 run the other way: from 0.5 to -1.5 widths, and from 2.5 to
        // 0.5 widths.
        TranslateAnimation animation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                -1.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation2.setInterpolator(new LinearInterpolator());
        animation2.setDuration(50000);
        TranslateAnimation animation3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.5f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation3.setInterpolator(new LinearInterpolator());
        animation3.setDuration(50000);
        // animation4 and animation5 repeat the first row's path from -0.5 to 1.5 widths.
        TranslateAnimation animation4 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,
                1.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation4.setInterpolator(new LinearInterpolator());
        animation4.setDuration(50000);
        TranslateAnimation animation5 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,
                1.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation5.setInterpolator(new LinearInterpolator());
        animation5.setDuration(50000);

        // No repeat count is set, so each animation plays once over its 50 s.
        firstImageOne.startAnimation(animation);
        firstImageTwo.startAnimation(animation1);
        secondImageOne.startAnimation(animation2);
        secondImageTwo.startAnimation(animation3);
        thirdImageOne.startAnimation(animation4);
        thirdImageTwo.startAnimation(animation5);

        context = this;
        getSharedPreferences("mypref", Context.MODE_PRIVATE);
        nativeAd = new AdContainerHelper(this);
        nativeAd.attachTo(findViewById(R.id.ad_view_container));
        nativeAd.load();
        interstitialAd = new InterstitialAdHelper(this);
        continueText = findViewById(R.id.tv_continue);
        // Continue shows the interstitial. onAdFailed forwards to onAdClosed, so
        // prinovan_MainActivity opens either way.
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Navigator.openActivity(prinovan_Start_Activity.this, prinovan_MainActivity.class, false);
                    }
                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });
            }
        });

        // The returned value is not used here, and canProceed returns true regardless.
        canProceed(this);
        checkPermissions();
        // One second after creation, the reminder is shown unless the activity is already
        // destroyed or REMINDER_SHOWN is true. This Handler is separate from the activity's
        // lifecycle, so the isDestroyed check is what keeps the post from acting on a torn-down
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !Prefs.getBoolean(PrefKeys.REMINDER_SHOWN)) {
                    showReminderDialog();
                }
            }
        }, 1000);
    }
    // Returns true for any context; the argument is never read.
    public static boolean canProceed(Context context) {
        return true;
    }
    // Hands straight off to requestAllPermissions.
    public void checkPermissions() {
        requestAllPermissions();

    }

    // When any one of the ten checks fails, the whole array of ten permissions is passed to
    // requestPermissions under request code 1. When all ten are granted, nothing is requested. The
    // checks and the array name the same ten permissions.
    public final void requestAllPermissions() {
        // The || chain stops at the first permission that is not granted.
        if (!hasInternetPermission() ||
                !hasAccessNetworkPermission() ||
                !hasCameraPermission() ||
                !hasChangeNetworkStatePermission() ||
                !hasModifyAudioPermission() ||
                !hasRecordAudioPermission() ||
                !hasBluetoothPermission() ||
                !hasWriteStoragePermission() ||
                !hasCaptureVideoPermission() ||
                !hasReadStoragePermission()) {
            requestPermissions(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.CHANGE_NETWORK_STATE,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.INTERNET,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            "android.permission.CAPTURE_VIDEO_OUTPUT",
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    , 1);
        }
    }

    // Each helper compares checkSelfPermission on the context field against PERMISSION_GRANTED,
    // returning false for any permission that is not granted.
    public final boolean hasInternetPermission() {
        return context.checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasAccessNetworkPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCameraPermission() {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasChangeNetworkStatePermission() {
        return context.checkSelfPermission(Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasModifyAudioPermission() {
        return context.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasRecordAudioPermission() {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasBluetoothPermission() {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasWriteStoragePermission() {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasCaptureVideoPermission() {
        // The capture-video permission is passed as a string literal rather than a Manifest
        // constant, both here and in the request array.
        return context.checkSelfPermission("android.permission.CAPTURE_VIDEO_OUTPUT") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasReadStoragePermission() {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // Works like the dialog on the main screen: it replaces any dialog already showing, lets back
    // dismiss it, finishes the activity on OK, and skips show() while the activity is finishing.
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

    // The dialog is non-cancelable, so back cannot close it; only btn_ok does. That button first
    // stores REMINDER_SHOWN, so the one-second check in onCreate skips the dialog on later
    // launches. The dialog is kept in pendingDialog for onDestroy.
    public final void showReminderDialog() {
        final Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.dialog_reminder);
        dialog.setCancelable(false);
        pendingDialog = dialog;

        View button = dialog.findViewById(R.id.btn_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.putBoolean(PrefKeys.REMINDER_SHOWN, true);
                // The isShowing check keeps dismiss from being called on a dialog that is already
                // gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        // Showing is skipped while the activity is finishing, since the dialog could not attach to
        // its window.
        if (!isFinishing()) {
            dialog.show();
        }

    }


    @Override
    public void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy. Only pendingDialog is cleared;
        // networkDialog keeps its reference.
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
        super.onDestroy();
    }
}
