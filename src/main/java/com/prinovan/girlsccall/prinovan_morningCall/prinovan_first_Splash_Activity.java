package com.prinovan.girlsccall.prinovan_morningCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_login_Activity;
import com.prinovan.girlsccall.register.prinovanPrivacyActivity;

import defpackage.AdUnitIds;
import defpackage.ConsentCallback;
import defpackage.ConsentHelper;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;
import defpackage.eb0;
import defpackage.lb0;
import defpackage.nb0;
import defpackage.yb0;
import defpackage.za0;

import java.util.Date;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class prinovan_first_Splash_Activity extends Activity {
    public Dialog loadingDialog;

    public yb0 appOpenAd = null;
    public yb0.a prepareLoadCallback;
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
        final lb0 loadCallback =
                new lb0() {
                    // Either a or b moves on to the next screen. c does nothing.
                    @Override
                    public void a() {
                        proceedToNext();
                    }

                    @Override
                    public void b(za0 adError) {
                        proceedToNext();
                    }

                    @Override
                    public void c() {

                    }
                };


        prepareLoadCallback =
                new yb0.a() {
                    @Override
                    public void a(nb0 loadAdError) {

                        super.a(loadAdError);
                        proceedToNext();
                    }

                    @Override
                    public void b(yb0 ad) {
                        super.b(ad);

                        appOpenAd = ad;
                        appOpenAd.c(prinovan_first_Splash_Activity.this);
                        appOpenAd.b(loadCallback);
                        // Recorded only after the ad is stored. Until then loadTime stays 0, so
                        // the age check fails.
                        loadTime = (new Date()).getTime();
                    }
                };
        eb0 request = createAdRequest();


        yb0.a(
                this,

                AdUnitIds.appOpenAdUnitId(), request,
                1, prepareLoadCallback);

    }

    public final eb0 createAdRequest() {
        return new eb0.a().d();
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
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

}
