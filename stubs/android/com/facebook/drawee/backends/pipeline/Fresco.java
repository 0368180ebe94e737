/* Stand-in for the image library's start-up call (an AAR with native code, which cannot load here). */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    /**
     * Does nothing, unlike Fresco, which sets up its image pipeline.
     */
    public static void initialize(Context context) {
    }
}
