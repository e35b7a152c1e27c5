// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: here a plain, empty view that never loads an ad. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing here, whereas the SDK requests a banner from the ad network.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
