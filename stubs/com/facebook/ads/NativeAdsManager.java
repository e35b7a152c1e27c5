// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

import android.content.Context;

/**
 * Loads a batch of native ads: here loadAds() reports nothing, since no ad network answers; whoever
 * acts as the network calls the listener's onAdsLoaded(), and nextNativeAd() hands out a placeholder.
 */
public class NativeAdsManager {

    /** Told when a batch has loaded or failed. */
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    /**
     * Drops the listener here, whereas the SDK calls it when a batch loads or fails.
     */
    public void setListener(Listener listener) {
    }

    public void loadAds() {
    }

    public NativeAd nextNativeAd() {
        return new NativeAd();
    }
}
