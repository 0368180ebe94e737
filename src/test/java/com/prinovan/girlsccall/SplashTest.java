/*
 * Checks where the launcher screen sends the user at start-up: to the privacy screen on a first
 * run, and to the login screen once PRIVACY_ACCEPTED is set.
 */
package com.prinovan.girlsccall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinovan.girlsccall.prinovan_morningCall.prinovan_first_Splash_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_login_Activity;
import com.prinovan.girlsccall.register.prinovanPrivacyActivity;

import defpackage.PrefKeys;
import defpackage.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends Screens {

    // The launcher asks consent and loads the app-open ad through their stand-ins, then moves on.
    private static String nextScreen() {
        prinovan_first_Splash_Activity splash = Robolectric.setupActivity(prinovan_first_Splash_Activity.class);
        // Consent and the ad load answer at once, so the splash has already finished when setup
        // returns.
        assertTrue(splash.isFinishing());
        return next(splash);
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
