package com.prinovan.girlsccall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prinovan.girlsccall.prinovan_morningCall.prinovan_first_Splash_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_login_Activity;
import com.prinovan.girlsccall.register.prinovanPrivacyActivity;

import defpackage.PrefKeys;
import defpackage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static String nextScreen() {
        prinovan_first_Splash_Activity splash = Robolectric.setupActivity(prinovan_first_Splash_Activity.class);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensPrivacy() {
        assertEquals(prinovanPrivacyActivity.class.getName(), nextScreen());
    }

    @Test
    public void acceptedPrivacyOpensLogin() {
        Prefs.putBoolean(PrefKeys.PRIVACY_ACCEPTED, true);
        assertEquals(prinovan_login_Activity.class.getName(), nextScreen());
    }
}
