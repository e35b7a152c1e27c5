// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

/** Any ad: what listeners are told about. */
public interface Ad {
}
