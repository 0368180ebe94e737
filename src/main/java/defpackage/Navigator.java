package defpackage;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the next screen, and closes the current one when finish is true.
 */
public class Navigator {

    public static void openActivity(Activity activity, Class<?> cls, boolean finish) {
        openIntent(activity, new Intent(activity, cls), finish);
    }

    /**
     * finish runs only after startActivity. Passing false leaves the current screen underneath, so
     * back returns to it.
     */
    public static void openIntent(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
