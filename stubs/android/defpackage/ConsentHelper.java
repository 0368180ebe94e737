/* Stand-in for the ad SDK's consent form, which is not rebuilt here: no consent is needed. */
package defpackage;

import android.app.Activity;

public class ConsentHelper {

    public static void requestConsent(Activity activity, ConsentCallback callback) {
        callback.onConsentFinished();
    }
}
