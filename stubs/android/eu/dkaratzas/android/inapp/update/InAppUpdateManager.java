/* Stand-in for the in-app update library over the Play store, which is not rebuilt here: the store never has an update. */
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.util.Log;

import defpackage.UpdateFlowMode;

public class InAppUpdateManager {

    /** Builds the manager for the activity; an update flow's result would come back under requestCode. */
    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    /** Whether an update left half done is resumed. */
    public void resumeUpdates(boolean resume) {
    }

    /** The kind of update flow to start. */
    public void mode(UpdateFlowMode mode) {
    }

    /** Checks the store for an update; there is none, so no update flow starts. */
    public void checkForAppUpdate() {
        // Only logs; the library asks the Play store.
        Log.i("InAppUpdateManager", "update check: no update available");
    }
}
