/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package com.google.android.gms.ads;

/** An ad error. */
public class AdError {
}
