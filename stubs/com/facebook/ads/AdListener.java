// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

/** Events of one ad. */
public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
