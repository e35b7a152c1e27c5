// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

/** Why an ad failed; the stand-in never fails, so none is made. */
public class AdError {
}
