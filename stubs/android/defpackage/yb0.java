/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package defpackage;

import android.app.Activity;
import android.content.Context;

/** An app-open ad. */
public abstract class yb0 {

    /** Loads an ad for the unit; there is no fill, so the callback hears a load error. */
    public static void a(Context context, String adUnitId, eb0 request, int orientation, yb0.a callback) {
        callback.a(new nb0());
    }

    /** Sets what hears the ad's show and dismiss. */
    public abstract void b(lb0 callback);

    /** Shows the ad over the activity. */
    public abstract void c(Activity activity);

    /** Hears how a load ends: a for an error, b for a loaded ad. */
    public abstract static class a {
        public void a(nb0 loadAdError) {
        }

        public void b(yb0 ad) {
        }
    }
}
