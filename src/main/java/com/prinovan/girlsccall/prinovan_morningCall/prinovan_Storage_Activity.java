package com.prinovan.girlsccall.prinovan_morningCall;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_Start_Activity;

import defpackage.AdCallback;
import defpackage.AdContainerHelper;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;

/**
 * Screen asking for storage access. Continue stores a completion flag and, after an interstitial,
 * opens the start screen.
 */
public class prinovan_Storage_Activity extends BaseActivity {
    public Button continueButton;
    public ImageView permissionButton;
    public AdContainerHelper adLoader;
    public BannerAdHelper bannerLoader;
    public InterstitialAdHelper interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcstorage);
        adLoader=new AdContainerHelper(this);
            adLoader.attachTo(findViewById(R.id.ad_view_container));
            adLoader.load();

        bannerLoader=new BannerAdHelper(this);
        bannerLoader.load(findViewById(R.id.banner_ad_bottom),BannerSize.SMART_BANNER);

        interstitialAd=new InterstitialAdHelper(this);

        permissionButton=findViewById(R.id.btn_permission);
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission requests exist from API 23. Below that a tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                }
            }
        });

        continueButton=findViewById(R.id.btn_continue);
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before the ad is shown. It stays set even if the user never
                // reaches the next screen.
                Prefs.putBoolean(PrefKeys.CHECK_COMPLETED, true);
                    interstitialAd.show(new AdCallback(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // After the ad closes, the next screen opens 100 ms later on a new
                            // Handler on the UI thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Navigator.openActivity( prinovan_Storage_Activity.this, prinovan_Start_Activity.class,true);
                                }
                            },100);
                        }

                        @Override
                        public void onAdFailed() {
                            super.onAdFailed();
                            // A failed ad takes the same path as a closed one, so navigation never
                            // depends on the ad loading.
                            onAdClosed();
                        }
                    });

            }
        });
        //check permission
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

            Drawable iconenable = getResources().getDrawable(R.drawable.ic_check);
            permissionButton.setImageDrawable(iconenable);
            continueButton.setEnabled(true);
        }
    }
    public final void requestStoragePermission(){

            // Both storage permissions are requested together, but only when checkSelfPermission denies
            // the write one.
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            ==PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"},
                        100);
            }
            else {

                Drawable iconenable = getResources().getDrawable(R.drawable.ic_check);
                iconenable.setBounds(0, 0, 60, 60);
                permissionButton.setImageDrawable(iconenable);
            }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode==100) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order in
            // the request. The READ result is ignored.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                // The button is enabled only if checkSelfPermission also grants it afterwards. A grant
                // followed by any other result does nothing.
                if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Drawable iconenable = getResources().getDrawable(R.drawable.ic_check);
                    permissionButton.setImageDrawable(iconenable);
                    continueButton.setBackgroundResource(R.drawable.btn1);
                    continueButton.setEnabled(true);
                }

            }

            else {
                Toast.makeText(this, "Storage permission denied",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }


}
