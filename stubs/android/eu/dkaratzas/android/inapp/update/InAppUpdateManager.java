/* Stand-in for the in-app update library over the Play store, which is not rebuilt here: the store never has an update. */
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.util.Log;

import defpackage.UpdateFlowMode;

public class InAppUpdateManager {
    public final int requestCode;
    public boolean resumeUpdates;
    public UpdateFlowMode mode;

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.requestCode = requestCode;
    }

    /** Builds the manager for the activity; the update flow's result comes back under requestCode. */
    public static InAppUpdateManager e(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    /** Whether an update left half done is resumed. */
    public void u(boolean resume) {
        resumeUpdates = resume;
    }

    public void q(UpdateFlowMode mode) {
        this.mode = mode;
    }

    /** Checks the store for an update; there is none, so no update flow starts. */
    public void m() {
        Log.i("InAppUpdateManager", "update check: no update available");
    }
}
