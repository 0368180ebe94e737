/*
 * Drives the privacy, register and login screens under Robolectric and checks which screen each
 * opens next and which preference flag it sets. The login target follows two flags: neither set
 * leads to registration, USER_REGISTERED to the check screen, and CHECK_COMPLETED as well to the
 * start screen. Update checks are counted through the log lines of the update manager.
 */
package com.prinovan.girlsccall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Check_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_Start_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_login_Activity;
import com.prinovan.girlsccall.register.prinovanPrivacyActivity;
import com.prinovan.girlsccall.register.prinovanUseroActivity;

import defpackage.PrefKeys;
import defpackage.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SignUpTest extends Screens {

    @Test
    public void privacyAcceptOpensLogin() {
        Activity privacy = Robolectric.setupActivity(prinovanPrivacyActivity.class);
        tap(privacy, R.id.btn_accept);
        assertTrue(Prefs.getBoolean(PrefKeys.PRIVACY_ACCEPTED));
        // The value from next is compared with a class name, so it names the screen the tap
        // started.
        assertEquals(prinovan_login_Activity.class.getName(), next(privacy));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void registerOpensCheck() {
        Activity register = Robolectric.setupActivity(prinovanUseroActivity.class);
        tap(register, R.id.btn_register);
        assertTrue(Prefs.getBoolean(PrefKeys.USER_REGISTERED));
        assertEquals(prinovan_Check_Activity.class.getName(), next(register));
    }

    /**
     * Sets up a fresh login screen on each call, so the route follows the flags set just before.
     */
    private static String loginRoute() {
        Activity login = Robolectric.setupActivity(prinovan_login_Activity.class);
        tap(login, R.id.btn_start);
        return next(login);
    }

    @Test
    public void loginRoutesByFlags() {
        // Expects both flags unset when the test begins.
        assertEquals(prinovanUseroActivity.class.getName(), loginRoute());
        Prefs.putBoolean(PrefKeys.USER_REGISTERED, true);
        assertEquals(prinovan_Check_Activity.class.getName(), loginRoute());
        // USER_REGISTERED is still true, so both flags are now set.
        Prefs.putBoolean(PrefKeys.CHECK_COMPLETED, true);
        assertEquals(prinovan_Start_Activity.class.getName(), loginRoute());
    }

    @Test
    public void loginShowsQuickStartWhenRegistered() {
        TextView start = Robolectric.setupActivity(prinovan_login_Activity.class).findViewById(R.id.btn_start);
        assertEquals("START", start.getText().toString());
        Prefs.putBoolean(PrefKeys.USER_REGISTERED, true);
        // The label is read from a newly set-up screen after the flag changes.
        start = Robolectric.setupActivity(prinovan_login_Activity.class).findViewById(R.id.btn_start);
        assertEquals("QUCIK START", start.getText().toString());
    }

    @Test
    public void loginChecksForUpdateAtStartAndAfterCancelledUpdate() {
        prinovan_login_Activity login = Robolectric.setupActivity(prinovan_login_Activity.class);
        assertEquals(1, ShadowLog.getLogsForTag("InAppUpdateManager").size());
        login.onActivityResult(530, Activity.RESULT_OK, null);
        // Neither an OK result under 530 nor a cancel under request code 531 starts a check, so
        // the count stays 1.
        login.onActivityResult(531, Activity.RESULT_CANCELED, null);
        assertEquals(1, ShadowLog.getLogsForTag("InAppUpdateManager").size());
        // A cancelled result under 530 checks again, raising the count to 2.
        login.onActivityResult(530, Activity.RESULT_CANCELED, null);
        assertEquals(2, ShadowLog.getLogsForTag("InAppUpdateManager").size());
    }
}
