/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package defpackage;

/** An ad error. */
public class za0 {
}
