/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

public enum BannerSize {
    SMART_BANNER
}
