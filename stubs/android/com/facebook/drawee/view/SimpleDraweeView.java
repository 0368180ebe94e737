/* Stand-in for the image library's view (an AAR with native code, which cannot load here): a plain ImageView. */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    /**
     * Only this constructor exists here; Fresco's view has more.
     */
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
