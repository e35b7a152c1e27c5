// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

/** Banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50
}
