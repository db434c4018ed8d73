/*
 * Stand-in for MoPub's renderer of AdMob native ads (an ad service, not rebuilt): no ad fills, so
 * it renders nothing.
 */
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
    }
}
