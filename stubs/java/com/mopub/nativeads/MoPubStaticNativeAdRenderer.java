/*
 * Stand-in for MoPub's own native ad renderer (an ad service, not rebuilt): no ad fills, so it
 * renders nothing.
 */
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
