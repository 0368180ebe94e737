/*
 * Robolectric tests for the permission-check chain: the check screen requests five permissions at
 * once and its allow opens the camera step, then the camera, microphone, sound and storage screens
 * each run through the shared step helper. Permissions are granted through the shadow application,
 * and results are handed to the screens by calling onRequestPermissionsResult directly with
 * request code 100.
 */
package com.prinovan.girlsccall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Camera_Activity;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Check_Activity;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Micro_Phone_Activity;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Sound_Activity;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Storage_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_Start_Activity;

import defpackage.PrefKeys;
import defpackage.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PermissionScreensTest extends Screens {
    /**
     * The permissions the check screen must request, in this order, since assertArrayEquals
     * compares them position by position.
     */
    private static final String[] CHECKED = {Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.BLUETOOTH,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAPTURE_VIDEO_OUTPUT};

    private static void grant(String... permissions) {
        // Granted at application level, so a screen created afterwards finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * One permission step: continue stays disabled while a denied or empty result shows the
     * toast, a tap on the row asks for the permission, a grant enables continue, and continue
     * opens the next screen. A screen opened with the permission held enables continue at once.
     */
    private static Activity step(Class<? extends Activity> screen, int row, String permission, String toast, Class<?> next) {
        Activity activity = Robolectric.setupActivity(screen);
        TextView proceed = activity.findViewById(R.id.btn_continue);
        // -1 is PERMISSION_DENIED; the result is delivered without any request having been made.
        activity.onRequestPermissionsResult(100, new String[]{permission}, new int[]{-1});
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Cleared so the next check proves that the empty result produced its own toast, not that
        // the earlier one remains.
        ShadowToast.reset();
        // An empty result, as a cancelled request gives, must be treated as a denial too.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(proceed.isEnabled());

        tap(activity, row);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
        // Granted before the result arrives, so a screen that checks the permission again also
        // finds it held.
        grant(permission);
        // 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, new String[]{permission}, new int[]{0});
        assertTrue(proceed.isEnabled());
        tap(activity, R.id.btn_continue);
        assertEquals(next.getName(), next(activity));
        assertTrue(activity.isFinishing());

        assertTrue(((TextView) Robolectric.setupActivity(screen).findViewById(R.id.btn_continue)).isEnabled());
        return activity;
    }

    @Test
    public void checkAsksForFivePermissionsAndAllowOpensCamera() {
        Activity check = Robolectric.setupActivity(prinovan_Check_Activity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(check).getLastRequestedPermission();
        // Request code 1 keeps this batch apart from the 100 used by the single-permission steps.
        assertEquals(1, request.requestCode);
        assertArrayEquals(CHECKED, request.requestedPermissions);
        tap(check, R.id.btn_allow);
        assertEquals(prinovan_Camera_Activity.class.getName(), next(check));
    }

    @Test
    public void checkAsksNothingWhenAllAreHeld() {
        grant(CHECKED);
        // Null means the screen made no request at all.
        assertNull(shadowOf(Robolectric.setupActivity(prinovan_Check_Activity.class)).getLastRequestedPermission());
    }

    @Test
    public void camera() {
        step(prinovan_Camera_Activity.class, R.id.btn_camera_permission, Manifest.permission.CAMERA,
                "camera permission denied", prinovan_Micro_Phone_Activity.class);
    }

    @Test
    public void microphone() {
        step(prinovan_Micro_Phone_Activity.class, R.id.btn_permission, Manifest.permission.RECORD_AUDIO,
                "MicroPhone permission denied", prinovan_Storage_Activity.class);
    }

    @Test
    public void soundTicksItsRow() {
        Activity sound = step(prinovan_Sound_Activity.class, R.id.btn_sound_permission, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                "Sound permission denied", prinovan_Micro_Phone_Activity.class);
        // Index 0 is the left compound drawable, which must be set on the row once the permission
        // is granted.
        assertNotNull(((TextView) sound.findViewById(R.id.btn_sound_permission)).getCompoundDrawables()[0]);
    }

    @Test
    public void storageCompletesTheCheck() {
        step(prinovan_Storage_Activity.class, R.id.btn_permission, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "Storage permission denied", prinovan_Start_Activity.class);
        // Storage is the step that records the whole check as completed.
        assertTrue(Prefs.getBoolean(PrefKeys.CHECK_COMPLETED));
    }
}
