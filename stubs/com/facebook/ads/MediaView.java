// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where a native ad's cover image or video plays: here a plain, empty view. */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad here, whereas the SDK shows its cover media.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
