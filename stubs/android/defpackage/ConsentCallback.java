/* Stand-in for the ad SDK's consent form, which is not rebuilt here. */
package defpackage;

public interface ConsentCallback {
    void onConsentFinished();
}
