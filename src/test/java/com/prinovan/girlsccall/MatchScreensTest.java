/*
 * Robolectric tests that walk the matching path: the start screen's permission request and
 * one-time reminder, the main screen's choice, the call-server buttons and guid1's counter. Each
 * test taps views, moves the paused clock with idle and reads the next started intent; the offline
 * cases take away the active network so a screen shows its network dialog.
 */
package com.prinovan.girlsccall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Call_ServerActivity;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_VidCall_Connect_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.guid1;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_MainActivity;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_Start_Activity;

import defpackage.PrefKeys;
import defpackage.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class MatchScreensTest extends Screens {

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes getActiveNetworkInfo return null, which
        // NetworkUtils.isConnected reports as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so callers can assert that nothing is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    // The network dialog shows when offline, and its OK closes the screen.
    private static void assertOfflineDialog(Class<? extends Activity> screen) {
        goOffline();
        Activity activity = Robolectric.setupActivity(screen);
        // If no dialog is showing this throws NullPointerException, which fails the test as well.
        shownDialog().findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startAsksPermissionsRemindsAndOpensMain() {
        Activity start = Robolectric.setupActivity(prinovan_Start_Activity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(10, request.requestedPermissions.length);
        assertNull(shownDialog());
        // The reminder only shows once the clock has moved, which is why none showed just above.
        idle(1000);
        shownDialog().findViewById(R.id.btn_ok).performClick();
        // OK stores the reminder flag in the settings and closes the dialog.
        assertTrue(Prefs.getBoolean(PrefKeys.REMINDER_SHOWN));
        assertNull(shownDialog());
        tap(start, R.id.tv_continue);
        assertEquals(prinovan_MainActivity.class.getName(), next(start));
    }

    @Test
    public void startRemindsNoMoreAndAsksNothingOnceDone() {
        Prefs.putBoolean(PrefKeys.REMINDER_SHOWN, true);
        // The first setup only reads which permissions the screen requests; granting exactly those
        // makes the next screen find them all held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                shadowOf(Robolectric.setupActivity(prinovan_Start_Activity.class)).getLastRequestedPermission().requestedPermissions);
        Activity start = Robolectric.setupActivity(prinovan_Start_Activity.class);
        idle(1000);
        assertNull(shownDialog());
        // Null here means the second screen made no request at all.
        assertNull(shadowOf(start).getLastRequestedPermission());
    }

    // Turned within the first second: only the screen that now shows reminds.
    @Test
    public void startRemindsOnceWhenTurned() {
        // The first instance is destroyed before any clock movement, so a reminder it had posted
        // must never run.
        Robolectric.buildActivity(prinovan_Start_Activity.class).setup().pause().stop().destroy();
        Robolectric.setupActivity(prinovan_Start_Activity.class);
        idle(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startOffline() {
        assertOfflineDialog(prinovan_Start_Activity.class);
    }

    private static void assertChosen(Activity main, int chosen) {
        for (int id : new int[]{R.id.ll_male, R.id.ll_all, R.id.btn_female}) {
            // Exactly the chosen option wears ic_select; a shared ConstantState means both
            // backgrounds come from the same drawable resource.
            int drawable = id == chosen ? R.drawable.ic_select : R.drawable.unselect;
            assertSame(main.getDrawable(drawable).getConstantState(), main.findViewById(id).getBackground().getConstantState());
        }
    }

    @Test
    public void mainStartWaitsForAChoiceAndOpensCallServer() {
        Activity main = Robolectric.setupActivity(prinovan_MainActivity.class);
        View start = main.findViewById(R.id.btn_start_match);
        assertFalse(start.isEnabled());
        // Each tap moves the selection, so every pass also checks that the previous choice was
        // cleared.
        for (int option : new int[]{R.id.ll_male, R.id.btn_female, R.id.ll_all}) {
            main.findViewById(option).performClick();
            assertChosen(main, option);
        }
        assertTrue(start.isEnabled());
        tap(main, R.id.btn_start_match);
        assertEquals(prinovan_Call_ServerActivity.class.getName(), next(main));
    }

    @Test
    public void mainOffline() {
        assertOfflineDialog(prinovan_MainActivity.class);
    }

    @Test
    public void callServerButtonsOpenGuid1() {
        // A fresh screen per button, so each check reads only the intent that its own tap started.
        for (int button : new int[]{R.id.rm1, R.id.rm2, R.id.rm3, R.id.rm4}) {
            Activity server = Robolectric.setupActivity(prinovan_Call_ServerActivity.class);
            tap(server, button);
            assertEquals(guid1.class.getName(), next(server));
        }
    }

    @Test
    public void guid1CountsUpDriftsAndOpensSearching() {
        Activity guide = Robolectric.setupActivity(guid1.class);
        TextView number = guide.findViewById(R.id.tv_number);
        idle(1100);
        int counted = Integer.parseInt(number.getText().toString());
        // After 1.1 s the first count has landed somewhere in this range.
        assertTrue(counted >= 2346 && counted <= 4953);
        for (int i = 0; i < 3; i++) {
            idle(2500);
            int drifted = Integer.parseInt(number.getText().toString());
            // Each reading, taken every 2.5 s, differs from the one before by under 20, so the
            // number only drifts.
            assertTrue(Math.abs(drifted - counted) < 20);
            counted = drifted;
        }
        tap(guide, R.id.iv_continue);
        assertEquals(prinovan_VidCall_Connect_Activity.class.getName(), next(guide));
    }

    @Test
    public void guid1StopsCountingWhenClosed() {
        ActivityController<guid1> guide = Robolectric.buildActivity(guid1.class).setup();
        // Two seconds lets the counting start before the screen is destroyed.
        idle(2000);
        guide.pause().stop().destroy();
        TextView number = guide.get().findViewById(R.id.tv_number);
        // Every write, even of the same number, puts a new text in the view.
        CharSequence shown = number.getText();
        idle(5000);
        // Identity, not equality: a rewrite of the same digits after destroy would still fail
        // here.
        assertSame(shown, number.getText());
    }
}
