package com.prinovan.girlsccall.prinovan_morningCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_login_Activity;
import com.prinovan.girlsccall.register.prinovanPrivacyActivity;

import defpackage.AdUnitIds;
import defpackage.ConsentCallback;
import defpackage.ConsentHelper;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;

import java.util.Date;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class prinovan_first_Splash_Activity extends Activity {
    public Dialog loadingDialog;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback prepareLoadCallback;
    public long loadTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        requestConsent();
    }

    @Override
    public void onDestroy() {

        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    public final void requestConsent(){

        ConsentHelper.requestConsent(this, new ConsentCallback() {
            @Override
            public void onConsentFinished() {
                fetchAd();
            }
        });
    }

    // Returns at once while a loaded ad is under 4 hours old. In that case no navigation is
    // triggered from here.
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }
        final FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    // A dismissed ad or one that fails to show moves on to the next screen. A
                    // shown one does nothing.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        proceedToNext();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        proceedToNext();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                };


        prepareLoadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        super.onAdFailedToLoad(loadAdError);
                        proceedToNext();
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);

                        appOpenAd = ad;
                        appOpenAd.show(prinovan_first_Splash_Activity.this);
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        // Recorded only after the ad is stored. Until then loadTime stays 0, so
                        // the age check fails.
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = createAdRequest();


        AppOpenAd.load(
                this,

                AdUnitIds.appOpenAdUnitId(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, prepareLoadCallback);

    }

    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public final void proceedToNext() {


        // The privacy screen is shown until its flag is set. After that the login screen opens
        // directly.
        if(!Prefs.getBoolean(PrefKeys.PRIVACY_ACCEPTED))
        {
            Navigator.openActivity( prinovan_first_Splash_Activity.this, prinovanPrivacyActivity.class,true);
        }
        else
        {
            Navigator.openActivity( prinovan_first_Splash_Activity.this, prinovan_login_Activity.class,true);
        }




    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For 4 hours the limit is 4 * 3600000 = 14400000 ms.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = DateUtils.HOUR_IN_MILLIS;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

}
