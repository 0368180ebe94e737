/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

import android.app.Activity;
import android.view.ViewGroup;

/** A native ad placed in a container; with no ad the container stays empty. */
public class AdContainerHelper {

    public AdContainerHelper(Activity activity) {
    }

    public void attachTo(ViewGroup container) {
    }

    public void load() {
    }
}
