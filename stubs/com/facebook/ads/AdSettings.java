// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

/** SDK-wide settings. */
public class AdSettings {

    /** The real SDK serves test ads to this device; the stand-in serves none, so there is nothing to record. */
    public static void addTestDevice(String deviceHash) {
    }
}
