/* Stand-in for the image library's start-up call (an AAR with native code, which cannot load here). */
package defpackage;

import android.content.Context;

public class yw {

    public static void a(Context context) {
    }
}
