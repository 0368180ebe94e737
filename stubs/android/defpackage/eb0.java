/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package defpackage;

/** An ad request. */
public class eb0 {

    /** Its builder; d builds. */
    public static class a {
        public eb0 d() {
            return new eb0();
        }
    }
}
