/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

/** What a screen does when an interstitial closes or fails to show. */
public class AdCallback {
    public void onAdClosed() {
    }

    public void onAdFailed() {
    }
}
