/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package com.google.android.gms.ads;

/** Hears a shown ad. */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here, unlike the SDK's empty defaults.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
