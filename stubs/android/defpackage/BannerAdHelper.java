/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

import android.app.Activity;
import android.view.ViewGroup;

/** A banner placed in a container; with no ad the container stays empty. */
public class BannerAdHelper {

    public BannerAdHelper(Activity activity) {
    }

    public void load(ViewGroup container, BannerSize size) {
    }
}
