/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

import android.content.Context;

public class SdkInitializer {

    public static void initialize(Context context) {
    }
}
