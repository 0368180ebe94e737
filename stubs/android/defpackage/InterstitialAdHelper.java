/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

import android.app.Activity;

public class InterstitialAdHelper {

    public InterstitialAdHelper(Activity activity) {
    }

    /** No ad is loaded, so the callback hears at once that none could be shown. */
    public void show(AdCallback callback) {
        callback.onAdFailed();
    }
}
