/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package defpackage;

/** An error in loading an ad. */
public class nb0 extends za0 {
}
