/* Stand-in for the ad SDK, which is not rebuilt here: there is never an ad to show. */
package defpackage;

public class AdUnitIds {

    /** No ad unit: the stand-in serves no ads. */
    public static String appOpenAdUnitId() {
        return "";
    }
}
